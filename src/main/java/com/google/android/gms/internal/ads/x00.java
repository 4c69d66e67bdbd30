package com.google.android.gms.internal.ads;

/**
 * The app's own scheduler task context under a shrunk name: a() is the task mode, 1 for blocking
 * tasks and 0 for the rest.
 */
public final class x00 {
    public static final x00 NON_BLOCKING = new x00(0);
    public static final x00 BLOCKING = new x00(1);

    public final int mode;

    public x00(int mode) {
        this.mode = mode;
    }

    public final int a() {
        return mode;
    }
}
