/*
 * Builds the billing client and connects it. The manager is both the client's state listener and
 * its purchases listener. A successful setup, response code 0, posts ToggleTask kind 1 to the
 * handler, which leads to the owned-purchase query. Purchases reported by the flow go through
 * QueryPurchasesTask.handlePurchases, the same check as queried ones. The shared BillingState
 * refers back to this manager, so every task reaches the handler, callback and client through it.
 */
package app.billing;

import android.app.Activity;
import android.os.Handler;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import app.audio.tasks.ToggleTask;
import app.payments.BillingConnection;

import java.util.List;

/**
 * Owns the billing connection for the remove-ads purchase. Once connected (ToggleTask kind 1) the
 * owned purchases are queried; a purchase reported by the flow is handled like a queried one.
 */
public final class RemoveAdsManager implements BillingClient.BillingClientStateListener, BillingClient.PurchasesUpdatedListener {
    public final Activity activity;
    public final Handler handler;
    public final MenuCallback callback;
    /**
     * Built with this, so the state and the manager point at each other for the manager's whole
     * life.
     */
    public final BillingState state = new BillingState(this);
    public BillingConnection billingClient;
    public boolean connected;

    public RemoveAdsManager(Activity activity, Handler handler, MenuCallback callback) {
        this.activity = activity;
        this.handler = handler;
        this.callback = callback;
    }

    public BillingState getSkuState() {
        return state;
    }

    public L0.b_2 currentClient() {
        return (L0.b_2) billingClient;
    }

    public client.BillingConnection getClient() {
        return (client.BillingConnection) billingClient;
    }

    public void connect() {
        // The manager is both the purchases listener here and the state listener in
        // startConnection. enablePendingPurchases is called before build.
        BillingClient client = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        billingClient = (BillingConnection) client;
        // Returns at once. onBillingSetupFinished is called later with the result.
        client.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Only response code 0 posts the follow-up. Any other code leaves the client connected
        // without a purchase query.
        if (result.getResponseCode() == 0) {
            handler.post(new ToggleTask(1, this));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only clears the flag. No reconnect is started here.
        connected = false;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A finished remove_ads purchase hides the row and switches ads off exactly as an owned
        // one found by the query does.
        new QueryPurchasesTask(state).handlePurchases(result, purchases);
    }
}
