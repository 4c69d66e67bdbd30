/*
 * CommandSender calls it with the key's owner id, the key index and the encoded value.
 */
package app.command;

/** Carries an outgoing (key set id, key id, JSON) message to the clients. */
public interface CommandCaller {
    void call(int keySetId, int keyId, String json);
}
