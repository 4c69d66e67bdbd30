// Stand-in for Play Billing internals (obfuscated, not served here): the broadcast actions logged.
package com.google.android.gms.internal.play_billing;

public enum C1_2 {
    BROADCAST_ACTION_UNSPECIFIED, PURCHASES_UPDATED_ACTION, LOCAL_PURCHASES_UPDATED_ACTION, ALTERNATIVE_BILLING_ACTION
}
