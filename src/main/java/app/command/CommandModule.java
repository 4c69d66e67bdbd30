/*
 * Takes an incoming message, looks its key id up in the key set, and hands the codec-decoded value
 * to that key's applier together with the target.
 */
package app.command;

import org.json.JSONException;

/**
 * Decodes the commands of one key set and applies them to a target.
 */
public class CommandModule {
    public final KeySet keySet;
    public final CommandMap<?> commands;

    public CommandModule(KeySet keySet, CommandMap<?> commands) {
        this.keySet = keySet;
        this.commands = commands;
    }

    /** Returns false when the key is unknown or has no applier. */
    public final boolean dispatch(Object target, int keyId, String json) throws JSONException {
        KeySet.Key<?> key = keySet.find(keyId);
        Applier applier = key == null ? null : commands.appliers.get(key);
        if (applier == null) return false;
        // Decoding runs before apply, so malformed JSON throws JSONException and the target is
        // left untouched.
        applier.apply(target, key.codec.decode(json));
        return true;
    }
}
