// Stand-in for Google Mobile Ads internals (not served here): a native ad's assets (shrunk name): a template id, d its view, u() sets a text asset, D() the
// template id, a() the custom template id, i()/r()/t() set custom template, partner and rating,
// F()/L()/R()/P() its views and hosts (none in the stand-in).
package com.google.android.gms.internal.ads;

import android.view.View;

import java.util.HashMap;

public class fu {
    public int a;
    public View d;
    public final HashMap<String, String> texts = new HashMap<>();
    public String customTemplateId;
    public String partnerName;
    public double rating;

    public synchronized int D() {
        return a;
    }

    public synchronized String a() {
        return customTemplateId;
    }

    public synchronized void i(String id) {
        customTemplateId = id;
    }

    public synchronized void r(String name) {
        partnerName = name;
    }

    public synchronized void t(double rating) {
        this.rating = rating;
    }

    public synchronized void u(String key, String value) {
        if (value == null) {
            texts.remove(key);
        } else {
            texts.put(key, value);
        }
    }

    public synchronized View F() {
        return d;
    }

    public synchronized Object L() {
        return null;
    }

    public synchronized Host R() {
        return null;
    }

    public synchronized Host P() {
        return null;
    }

    /** A media host that tells a listener when its view is attached. */
    public interface Host {
        void o1(Object listener);
    }
}
