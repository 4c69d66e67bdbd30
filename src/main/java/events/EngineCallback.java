/*
 * Both calls arrive from the audio thread, carrying either a speed value or a message keyed by two
 * ids with JSON text.
 */
package events;

/**
 * What the audio thread reports to the service: the playback speed, and effect messages
 * (key set id, key id, JSON) for the clients.
 */
public interface EngineCallback {
    void onSpeedChanged(double speed);

    void onError(int keySetId, int keyId, String json);
}
