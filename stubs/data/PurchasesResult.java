// Stand-in for Play Billing Purchase.PurchasesResult (not served here): a result and its purchases.
package data;

import java.util.List;

public final class PurchasesResult {
    public final Object billingResult;
    public final List purchases;

    public PurchasesResult(Object billingResult, List purchases) {
        this.billingResult = billingResult;
        this.purchases = purchases;
    }
}
