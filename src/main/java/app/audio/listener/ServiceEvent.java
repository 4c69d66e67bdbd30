package app.audio.listener;

/**
 * The request for the audio service's full state: the service sends every listener its current
 * track, position, play state and modes again.
 */
public enum ServiceEvent {
    INSTANCE
}
