// Stand-in for Play Billing internals (obfuscated, not served here): the feature logging event (type, features).
package com.google.android.gms.internal.play_billing;

public final class F1_2 {
    public int type;
    public l_2 features;

    public static c0_2 y() {
        return new c0_2(new F1_2());
    }

    public static void x(F1_2 m, int type) { m.type = type; }

    public static void w(F1_2 m, l_2 features) { m.features = features; }
}
