// Stand-in for Play Billing internals (BillingClientImpl's state as the owned-purchases query reads
// it, not served here); `service` is the Play Store billing service, which the stand-in lacks.
package billing.purchases;

import android.content.Context;
import android.os.Bundle;

public class BillingClientImpl {
    public Context context;
    public String libraryVersion;
    public boolean pendingPurchasesEnabled;
    public boolean supportsApiVersion19;
    public BroadcastActions logger;
    public Service service;

    /** The getPurchases calls of the store's billing service (with and without extras). */
    public interface Service {
        Bundle c5(int apiVersion, String packageName, String skuType, String continuationToken, Bundle extras) throws Exception;

        Bundle i6(String packageName, String skuType, String continuationToken) throws Exception;
    }
}
