// Stand-in for Google Mobile Ads internals (not served here): one monitor request (shrunk name), the fields the record copies.
package com.google.android.gms.internal.ads;

public final class QI {
    public VI a;
    public long b;
    public boolean c;
    public WI d;
    public XI e;
    public int f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;
    public String m;
    public long n;
}
