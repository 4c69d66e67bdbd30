/*
 * send encodes a value with its key's codec and passes it on with the owner id and the key index,
 * which is the index KeySet.find matches on the receiving side.
 */
package app.command;

/**
 * Sends an effect's state to the clients; subclasses say what the state is.
 */
public abstract class CommandSender {
    public final CommandCaller caller;

    public CommandSender(CommandCaller caller) {
        this.caller = caller;
    }

    public abstract void sendState();

    public final void flush() {
        sendState();
    }

    public final <T> void send(KeySet.Key<T> key, T value) {
        caller.call(key.owner.id, key.index, key.codec.encode(value));
    }
}
