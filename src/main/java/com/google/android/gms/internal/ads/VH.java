package com.google.android.gms.internal.ads;

/**
 * The app's own holder under a shrunk name: a = the data queue ({@link Ft}), b = the dispatcher
 * that results go back to, c = the track-details loader ({@link TrackDetailsLoader}).
 */
public final class VH {
    public Object a;
    public Object b;
    public Object c;
}
