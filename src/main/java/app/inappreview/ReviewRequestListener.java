/*
 * Handles the outcome of the review token request. On success it stores the token in the helper
 * and launches the flow. On failure it logs the error and runs the fallback on the UI thread.
 */
package app.inappreview;

import app.main.DeferredTask;

import review.ReviewToken;

import tasks.CompletionListener;
import tasks.PendingTask;

import android.app.Activity;
import android.util.Log;

public final class ReviewRequestListener implements CompletionListener {
    public final InAppReviewHelper owner;
    public final Runnable onNoReview;

    public ReviewRequestListener(InAppReviewHelper owner, DeferredTask onNoReview) {
        super();
        this.owner = owner;
        this.onNoReview = onNoReview;
    }

    @Override
    public final void onComplete(PendingTask task) {
        InAppReviewHelper owner = this.owner;
        Runnable onNoReview = this.onNoReview;
        if (task.isSuccessful()) {
            owner.reviewInfo = (ReviewToken) task.getResult();
            // Errors thrown while launching are printed and swallowed, and the fallback does not
            // run for them.
            try {
                owner.launchReview(onNoReview);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            Object error = task.getException();
            // A null exception logs only the "Error: " prefix.
            Log.e("InAppReview", "Error: " + String.valueOf(error == null ? "" : error));
            Activity activity = owner.activity;
            activity.runOnUiThread(onNoReview);
        }
    }
}
