// Stand-in for Play Billing (the obfuscated name of the library's BillingResult, not served here).
package com.android.billingclient.api;

public class a_2 extends BillingResult {
    public a_2(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
