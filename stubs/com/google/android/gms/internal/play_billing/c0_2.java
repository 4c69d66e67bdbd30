// Stand-in for Play Billing internals (obfuscated, not served here): a logging-message builder; e() readies
// the message g for writing, a() returns it.
package com.google.android.gms.internal.play_billing;

public final class c0_2 {
    public final Object g;

    public c0_2(Object message) {
        this.g = message;
    }

    public void e() {
    }

    public Object a() {
        return g;
    }
}
