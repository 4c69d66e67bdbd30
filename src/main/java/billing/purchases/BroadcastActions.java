/*
 * Holds ACTION_MAP, which pairs three broadcast action strings with C1_2 constants as alternating
 * key and value entries; BillingLogger.getBroadcastAction looks actions up here.
 */
package billing.purchases;

import com.google.android.gms.internal.play_billing.C1_2;
import com.google.android.gms.internal.play_billing.q_2;

public interface BroadcastActions {
    q_2 ACTION_MAP = q_2.a(3, new Object[] {"com.android.vending.billing.PURCHASES_UPDATED", C1_2.PURCHASES_UPDATED_ACTION, "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", C1_2.LOCAL_PURCHASES_UPDATED_ACTION, "com.android.vending.billing.ALTERNATIVE_BILLING", C1_2.ALTERNATIVE_BILLING_ACTION}, null);
}
