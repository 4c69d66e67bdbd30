// Stand-in for Google Mobile Ads internals (not served here): the client UI monitor (shrunk name); off in the stand-in (a() is false), so it records nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;

public final class TI implements Runnable {
    public static final Object p = new Object();
    public static final Object o = new Object();

    public boolean m;
    public Context f;
    public String i;
    public long j;
    public Version g = new Version();
    public yV h = new yV(new eJ());
    public Packages k = new Packages();
    public AbstractCollection<?> l = new ArrayList<>();

    public static boolean a() {
        return false;
    }

    @Override
    public void run() {
    }

    /** The client's version; f its name. */
    public static final class Version {
        public String f = "";
    }

    /** Ad info per package. */
    public static final class Packages {
        public final HashMap<String, pw> info = new HashMap<>();

        public pw a(String packageName) {
            return info.get(packageName);
        }
    }
}
