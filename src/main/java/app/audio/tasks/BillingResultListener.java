/*
 * Holds one untyped owner whose type depends on the caller. RegisterRemoteCallbackTask stores a
 * metadata-count callback there, and DispatchCodeTask reads it back. onPurchaseHistoryResult
 * instead casts the owner to PurchaseHistoryTask.
 */
package app.audio.tasks;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.galratec.musicplayer.audioservice.AudioServiceController;

import app.billing.PurchaseHistoryTask;
import kotlin.jvm.internal.Intrinsics;

public final class BillingResultListener implements AudioServiceController.AudioServiceProvider {
    public final Object owner;

    public BillingResultListener(Object obj) {
        this.owner = obj;
    }

    public void onPurchaseHistoryResult(BillingResult r, List list) {
        PurchaseHistoryTask this$0 = (PurchaseHistoryTask) this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(r, "r");
        // Any Throwable from processing is printed and swallowed, so the billing caller never sees
        // it.
        try {
            this$0.processPurchaseHistory(r, list);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
