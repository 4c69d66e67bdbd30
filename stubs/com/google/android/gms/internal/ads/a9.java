// Stand-in for Google Mobile Ads internals (not served here): the content fetcher (shrunk name): its limits, r the view tag, i the cache; b() walks a view
// (the stand-in finds nothing in it).
package com.google.android.gms.internal.ads;

import android.view.View;

import fetch.FetchResult;

public final class a9 {
    public int k;
    public int l;
    public int m;
    public int n;
    public int o;
    public int p;
    public int q;
    public boolean t;
    public String r;
    public final T8 i = new T8();

    public FetchResult b(View view, S8 request) {
        return new FetchResult(0, 0);
    }
}
