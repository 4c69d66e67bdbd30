/*
 * Shared stop state for a search. running is volatile, so a stop written by one thread is seen by
 * readers on other threads.
 */
package app.ui.search;

import streams.ClosableStream;

/**
 * A search while it runs: the results stream it has open, closed when the search is stopped
 * (ads.TaskRunnable kind 3).
 */
public class SearchSession {
    public volatile boolean running = true;
    public ClosableStream stream;
}
