// Stand-in for Play Billing BillingClient (not served here), under the name this caller uses.
package client;

public abstract class BillingConnection extends app.payments.BillingConnection {
}
