/*
 * Progress listener whose onBytesDrained ignores every event. AudioPipeline passes it to its
 * decoder.
 */
package app.service;

import app.cache.ProcessorEvents;

public final class NoOpProgressListener implements ProcessorEvents.ProcessorEventListener {
    @Override
    public final void onBytesDrained(int event) {
    }
}
