/*
 * Runs the in-app review flow in two stages that share state through fields. requestReview creates
 * the review client once, asks the bound service for a review token, and hands the outcome to
 * ReviewRequestListener, which stores the token in reviewInfo and calls launchReview. launchReview
 * either completes at once for a no-op token or opens the Play dialog activity. It then runs the
 * caller's fallback through ReviewFlowListener and writes the next ask time to preferences through
 * BillingPurchaseListener.
 */
package app.inappreview;

import review.ReviewClient;
import review.ReviewError;
import review.ReviewRequestTask;
import review.ReviewResultReceiver;
import review.ReviewService;
import review.ReviewToken;

import binding.BindTask;
import binding.PlayLogger;
import binding.ServiceBinder;

import app.main.DeferredTask;

import callbacks.ReviewFlowListener;

import tasks.CallbackExecutors;
import tasks.SettableTask;
import tasks.TaskSource;

import app.review.ReviewErrors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Window;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.dq;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.HashMap;
import java.util.Locale;

public final class InAppReviewHelper {
    public final Activity activity;
    public final SharedPreferences preferences;
    public ReviewToken reviewInfo;
    public ReviewClient reviewManager;

    public InAppReviewHelper(Activity activity) {
        super();
        this.activity = activity;
        // The preferences live in a private file named after the package plus .InAppReview.
        this.preferences = activity.getSharedPreferences(activity.getPackageName() + ".InAppReview", 0);
    }

    /**
     * Until requestReview has created the client, this does nothing, not even the fallback. When
     * no token is stored, the fallback runs on the UI thread instead.
     */
    public final void launchReview(Runnable onNoReview) {
        ReviewClient manager = this.reviewManager;
        if (manager == null) {
            return;
        }
        SettableTask task = null;
        ReviewToken info = this.reviewInfo;
        Activity activity = this.activity;
        if (info != null) {
            if (info.isNoOp()) {
                // Nothing to show: the flow completes at once
                task = new SettableTask<>();
                task.setResult(null);
            } else {
                // The wrapper activity receives the token's pending intent, the current system UI
                // visibility flags, and a result receiver on the client's handler that completes
                // holder's task.
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", info.getPendingIntent());
                Window window = activity.getWindow();
                intent.putExtra("window_flags", window.getDecorView().getWindowSystemUiVisibility());
                TaskSource holder = new TaskSource<>();
                intent.putExtra("result_receiver", new ReviewResultReceiver(manager.handler, holder));
                activity.startActivity(intent);
                task = holder.task;
            }
            task.addListener(CallbackExecutors.MAIN_THREAD, new ReviewFlowListener(this, onNoReview));
            // BillingPurchaseListener casts its owner to InAppReviewHelper in onComplete, so this
            // helper must be the one passed.
            task.addCompletionListener(new BillingPurchaseListener(this));
        }
        if (task == null) {
            activity.runOnUiThread(onNoReview);
        }
    }

    /**
     * A later call reuses the existing client and goes straight to launchReview with whatever
     * token is stored, without asking for a new one.
     */
    public final void requestReview(DeferredTask onNoReview) {
        if (this.reviewManager != null) {
            launchReview(onNoReview);
            return;
        }
        Context context = this.activity;
        // The application context is used when present, and the activity itself otherwise.
        Context context2 = context.getApplicationContext();
        if (context2 != null) {
            context = context2;
        }
        ReviewService helper = new ReviewService(context);
        // The client is stored before the request finishes, so even a failed request sends later
        // calls to launchReview rather than retrying here.
        ReviewService service = (this.reviewManager = new ReviewClient(helper)).service;
        PlayLogger logger = ReviewService.LOGGER;
        logger.log("requestInAppReview (%s)", service.packageName);
        SettableTask task;
        // With no service connection, the request fails at once with code -1. The description is
        // left empty when the error table has no entry for -1.
        if (service.connection == null) {
            Object[] args = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore",
                        PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", args));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap messages = ReviewErrors.messages;
            Integer key = -1;
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !messages.containsKey(key) ? ""
                    : (String) messages.get(key)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ReviewErrors.names.get(key) + ")");
            Status status = new Status(-1, message, null, null);
            ReviewError error = new ReviewError(status);
            task = new SettableTask<>();
            task.setException(error);
        } else {
            TaskSource source = new TaskSource<>();
            ServiceBinder binder = service.connection;
            ReviewRequestTask requestTask = new ReviewRequestTask(service, source, source);
            synchronized (binder.lock) {
                // The source is registered as pending under the binder lock, together with a
                // completion listener built from the binder and the source.
                binder.pendingSources.add(source);
                source.task.addCompletionListener(new dq(1, binder, source));
            }
            synchronized (binder.lock) {
                // Every request increments the connection counter, and only a count already above
                // zero is logged as an existing connection.
                if (binder.connectCount.getAndIncrement() > 0) {
                    PlayLogger binderLogger = binder.logger;
                    Object[] args = new Object[0];
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", PlayLogger.format(binderLogger.tag, "Already connected to the service.", args));
                    }
                }
            }
            BindTask bindTask = new BindTask(binder, source, requestTask);
            // Binding and the token request run later on the binder's handler, so the returned
            // task completes asynchronously.
            binder.getHandler().post(bindTask);
            task = source.task;
        }
        if (task != null) {
            task.addCompletionListener(new ReviewRequestListener(this, onNoReview));
        }
    }
}
