/*
 * One listener object serves three unrelated callbacks, and each casts the shared owner to the
 * type it needs: InAppReviewHelper for completion, TimeRangeHolder for slider labels, and
 * QuerySkuDetailsTask for product details. An instance must only receive the callback that matches
 * its owner, or the cast throws.
 */
package app.inappreview;

import math.MathUtils;

import app.time.ColorResolver;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import app.billing.BaseBillingTask;
import app.billing.QuerySkuDetailsTask;
import app.billing.SetSkuDetailsAction;

import app.effects.ui.TimeRangeHolder;

import slider.ValueLabelFormatter;

import tasks.CompletionListener;
import tasks.PendingTask;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class BillingPurchaseListener implements CompletionListener, ValueLabelFormatter {
    public final Object owner;

    public BillingPurchaseListener(Object owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onComplete(PendingTask result) {
        InAppReviewHelper helper = (InAppReviewHelper) this.owner;
        // Do not ask for a review again within the next week
        helper.preferences.edit().putLong("KEY_NEXT", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7L)).apply();
    }

    @Override
    public String formatValue(float value) {
        TimeRangeHolder holder = (TimeRangeHolder) this.owner;
        // The label shows the remaining share of the duration: value 0.25 with duration 8000 gives
        // round(0.75 × 8000) = 6000 before formatting.
        return ColorResolver.formatDuration(MathUtils.roundToLong((1.0 - value) * holder.duration));
    }

    public void onSkuDetailsResponse(BillingResult skuBillingResult, ArrayList skuDetails) {
        BaseBillingTask task = (QuerySkuDetailsTask) this.owner;
        try {
            // Code 0 is the billing library's OK result, and any other code leaves the details
            // unused.
            if (skuBillingResult.getResponseCode() == 0) {
                for (Object item : BaseBillingTask.filterNonNull(skuDetails)) {
                    SkuDetails details = (SkuDetails) item;
                    // Only the first non-null detail whose productId is remove_ads is posted to
                    // the main thread, and any exception is printed and swallowed.
                    if ("remove_ads".equals(details.b.optString("productId"))) {
                        task.runOnMain(new SetSkuDetailsAction(details));
                        return;
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
