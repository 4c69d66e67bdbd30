package app.audio.listener;

/**
 * Takes events addressed to the audio service's client registry.
 */
public interface ServiceEventHandler {
    void handle(ServiceEvent event);
}
