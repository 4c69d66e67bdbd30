// Stand-in for Play Billing internals (obfuscated, not served here): the status logging event.
package com.google.android.gms.internal.play_billing;

public final class x1_2 {
    public int status;

    public static c0_2 s() {
        return new c0_2(new x1_2());
    }

    public static void r(x1_2 m, int status) { m.status = status; }
}
