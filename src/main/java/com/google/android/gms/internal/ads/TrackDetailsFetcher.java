/*
 * Holds three untyped, mutable slots and has no behavior of its own. Each slot stays null until
 * assigned, and a reader must cast it back to the type that was stored.
 */
package com.google.android.gms.internal.ads;

/**
 * The app's own holder under a shrunk name: queue = the data queue ({@link TaskQueue}), resultDispatcher
 * = the dispatcher that results go back to, loader = the track-details loader
 * ({@link TrackDetailsLoader}).
 */
public final class TrackDetailsFetcher {
    public Object queue;
    public Object resultDispatcher;
    public Object loader;
}
