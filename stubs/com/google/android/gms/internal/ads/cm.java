// Stand-in for Google Mobile Ads internals (not served here): a data source that gives a prefix of bytes before another source (shrunk name).
package com.google.android.gms.internal.ads;

public class cm extends cU {
    public final ES prefix;
    public final int length;
    public final cU rest;

    public cm(ES prefix, int length, cU rest) {
        this.prefix = prefix;
        this.length = length;
        this.rest = rest;
    }
}
