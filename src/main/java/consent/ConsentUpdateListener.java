package consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.billing.QueryDetailsAction;
import app.billing.QueryHistoryAction;
import app.billing.QueryPurchasesTask;

import com.android.billingclient.api.BillingResult;
import com.galratec.musicplayer.audioservice.AudioServiceController;

import android.util.Log;

import java.util.List;

/**
 * Shared by two callers, with owner picking the role: a() is the billing result for a
 * QueryPurchasesTask, and onConsentInfoUpdateFailure() is a consent update failure for a
 * ConsentLoader.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateFailureListener, AudioServiceController.AudioServiceFactory {
    public final Object owner;   // QueryPurchasesTask or ConsentLoader

    public ConsentUpdateListener(Object owner) {
        this.owner = owner;
    }

    public final void a(BillingResult billingResult, List purchases) {
        QueryPurchasesTask task = (QueryPurchasesTask) owner;
        try {
            // Details and history are queried only when handlePurchases returns false; history is
            // also gated by isQueryEnabled.
            if (!task.handlePurchases(billingResult, purchases)) {
                task.runOnMain(QueryDetailsAction.INSTANCE);
                if (task.isQueryEnabled) task.runOnMain(QueryHistoryAction.INSTANCE);
            }
        } catch (Throwable e) { e.printStackTrace(); }
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        ConsentLoader self = (ConsentLoader) owner;
        Log.w("UmpConsent", error.getErrorCode() + ": " + error.getMessage());
        // ActivityRecreator kind 0 clears loading on the handler thread, so a later refresh can
        // retry.
        self.handler.post(new ActivityRecreator(0, self));
    }
}
