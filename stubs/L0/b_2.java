// Stand-in for Play Billing (the obfuscated BillingClientImpl, not served here): connects at once,
// answers on the main thread, owns nothing and reports every purchase flow as not bought, unless
// a test set purchases through BillingClient.setTestPurchases.
package L0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class b_2 extends client.BillingConnection {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    public b_2(Context context, PurchasesUpdatedListener listener) {
        this.purchasesListener = listener;
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, "");
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Connects at once and always reports code 0 (OK), unlike the Play Billing library, whose
        // connection to Play can fail or drop.
        ready = true;
        main.post(() -> listener.onBillingSetupFinished(result(0)));
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(-1);
        List<Purchase> bought = ownedPurchases();
        // 1 = USER_CANCELED: the user did not buy.
        main.post(() -> purchasesListener.onPurchasesUpdated(result(bought.isEmpty() ? 1 : 0), bought.isEmpty() ? null : bought));
        return result(0);
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> owned = ready ? ownedPurchases() : Collections.<Purchase>emptyList();
        main.post(() -> listener.onQueryPurchasesResponse(result(ready ? 0 : -1), owned));
    }

    @Override
    public void querySkuDetailsAsync(List<String> skus, String skuType, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : skus) {
            try {
                // Details carry only productId and type, with no price or title, unlike those the
                // library fetches from Play.
                details.add(new SkuDetails(new org.json.JSONObject().put("productId", sku).put("type", skuType).toString()));
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        main.post(() -> listener.onSkuDetailsResponse(result(ready ? 0 : -1), ready ? details : null));
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        // History is always empty here, whatever has been bought.
        main.post(() -> listener.onPurchaseHistoryResponse(result(ready ? 0 : -1), Collections.emptyList()));
    }
}
