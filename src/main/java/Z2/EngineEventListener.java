package Z2;

import events.EngineCallback;

/** The service's EngineCallback. */
public interface EngineEventListener extends EngineCallback {
}
