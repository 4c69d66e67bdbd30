// Stand-in for Play Billing internals (obfuscated, not served here): the API-failure logging event
// (billing result, event type).
package com.google.android.gms.internal.play_billing;

public final class u1_2 {
    public A1_2 result;
    public int eventType;

    public static c0_2 u() {
        return new c0_2(new u1_2());
    }

    public static void s(u1_2 m, A1_2 result) { m.result = result; }

    public static void t(u1_2 m, int eventType) { m.eventType = eventType; }
}
