// Stand-in for Google Mobile Ads internals (not served here): the pieces of a text split by a splitter (shrunk name), in order.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Iterator;

public final class nM implements Iterable<String> {
    public final c4_2 config;
    public final String text;

    public nM(c4_2 config, String text) {
        this.config = config;
        this.text = text;
    }

    @Override
    public Iterator<String> iterator() {
        ArrayList<String> pieces = new ArrayList<>();
        for (int start = 0; start < text.length(); start += config.length) {
            pieces.add(text.substring(start, Math.min(text.length(), start + config.length)));
        }
        return pieces.iterator();
    }
}
