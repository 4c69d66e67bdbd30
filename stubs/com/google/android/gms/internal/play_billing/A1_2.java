// Stand-in for Play Billing internals (obfuscated, not served here): the billing-result logging message
// (response code, debug message, logging code).
package com.google.android.gms.internal.play_billing;

public final class A1_2 {
    public int responseCode;
    public String debugMessage;
    public int reason;

    public static c0_2 u() {
        return new c0_2(new A1_2());
    }

    public static void r(A1_2 m, int code) { m.responseCode = code; }

    public static void s(A1_2 m, String message) { m.debugMessage = message; }

    public static void t(A1_2 m, int reason) { m.reason = reason; }
}
