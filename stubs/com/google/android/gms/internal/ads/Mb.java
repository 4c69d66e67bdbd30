// Stand-in for Google Mobile Ads internals (not served here): the flag definitions the code reads,
// each with the library's off/neutral value: nothing optional is switched on.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Mb {
    public static final Cb S9 = new Cb(false);
    public static final Cb T9 = new Cb(false);
    public static final Cb P = new Cb("");
    public static final Cb m0 = new Cb(false);
    public static final Cb b0 = new Cb(false);
    public static final Cb i0 = new Cb(false);
    public static final Cb h9 = new Cb(false);
    public static final Cb L7 = new Cb(1000);
    public static final Cb M7 = new Cb(0);
    public static final Cb Ba = new Cb(false);
    public static final Cb Q7 = new Cb(false);
    public static final Cb V8 = new Cb(false);
    public static final Cb v5 = new Cb(false);
    public static final Cb Ia = new Cb(false);
    public static final Gb p3 = new Gb("Ad");
    public static final Eb pa = new Eb(0L);

    /** Initialises the flags for the context; the stand-in's are fixed. */
    public static void a(Context context) {
    }
}
