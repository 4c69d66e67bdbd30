/*
 * Keeps one import progress dialog in step with a single active session. The session, the current
 * UiEnv and the indeterminate flag are static and guarded by LOCK. Changes to them call
 * scheduleProgressUpdate, which posts a ProgressUpdater to the environment's handler.
 * updateProgressDialog then runs on that handler's thread and builds, resets or dismisses the
 * dialog from a snapshot of the state. clearEnvironment tears everything down for the environment
 * that is going away.
 */
package app.main;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import app.ui.DialogBuilder;
import app.util.DensityUtils;

/**
 * Shows a progress dialog while a session is active and closes it afterwards.
 * Shared state is guarded by {@link #LOCK}; the dialog itself is touched on the UI thread.
 */
public final class ProgressDialogHelper {

    public static final ProgressDialogHelper INSTANCE = new ProgressDialogHelper();

    public static UiEnv currentEnv;
    /**
     * progressDialog is read and written outside LOCK, so it must only be touched on the handler's
     * thread.
     */
    public static ProgressDialogHolder progressDialog;
    public static ProgressSession activeSession;
    public static boolean indeterminate;

    public static final Object LOCK = new Object();

    /**
     * Pairs the dialog with its bar so updates reach the bar without searching the dialog's views.
     */
    public static final class ProgressDialogHolder {
        public final AlertDialog dialog;
        public final ProgressBar progressBar;

        public ProgressDialogHolder(AlertDialog dialog, ProgressBar progressBar) {
            this.dialog = dialog;
            this.progressBar = progressBar;
        }

        public final void dismissDialog() {
            AlertDialog d = dialog;
            // Clear FLAG_KEEP_SCREEN_ON before dismissing
            try {
                Window win = d.getWindow();
                if (win != null) win.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } catch (Throwable t) { t.printStackTrace(); }
            // Dismiss still runs when clearing the keep-screen-on flag threw, because that error
            // is caught above.
            d.dismiss();
        }
    }

    /** Represents a single progress session with a cancellation token. */
    public static final class ProgressSession {

        public final ProgressDialogHelper owner = INSTANCE;
        /**
         * Starts true. cancel sets it false even when this session is no longer the active one, so
         * any holder of the session can still see that it stopped.
         */
        public final AtomicBoolean active = new AtomicBoolean(true);

        /** Marks the session done and, if it is the active one, clears it and refreshes the dialog. */
        public final void cancel() {
            active.set(false);
            // Only the active session clears the slot, so an older session cancelling late leaves
            // a newer one in place.
            synchronized (LOCK) {
                if (this != activeSession) {
                    return;
                }
                activeSession = null;
            }
            // scheduleProgressUpdate takes LOCK again. Java monitors are reentrant, so this also
            // works when cancel is reached from endSession or the Cancel button while LOCK is
            // already held.
            scheduleProgressUpdate();
        }
    }

    /**
     * Clears the UI environment. No-op if it is not the current one.
     * @param env The environment to release
     */
    public static void clearEnvironment(UiEnv env) {
        synchronized (LOCK) {
            // A stale environment, or null, leaves the current one untouched; only the exact
            // current object clears it.
            if (env != currentEnv || env == null) return;
            currentEnv = null;
        }
        // The cancel this triggers finds currentEnv already null and posts nothing, which is why
        // the dialog is dismissed directly here.
        endSession();
        ProgressDialogHolder holder = progressDialog;
        if (holder != null) {
            holder.dismissDialog();
            progressDialog = null;
        }
    }

    /**
     * Cancels the active session.
     * No-op if no session is active.
     */
    public static void endSession() {
        // Holding LOCK across cancel keeps the session from being swapped between the read and the
        // cancel.
        synchronized (LOCK) {
            ProgressSession session = activeSession;
            if (session != null) {
                session.cancel();
            }
        }
    }

    /**
     * Posts a dialog refresh to the handler of the current environment, if any.
     */
    public static void scheduleProgressUpdate() {
        synchronized (LOCK) {
            UiEnv env = currentEnv;
            if (env != null) {
                // Posting inside LOCK ties the post to the environment that was current at that
                // moment.
                env.handler.post(new ProgressUpdater(0));
            }
        }
    }

    /** Shows, resets or dismisses the progress dialog to match the session state. */
    public static void updateProgressDialog() {
        UiEnv env;
        boolean hasSession;
        boolean isIndeterminate;
        // State is snapshotted under LOCK and the views are built outside it, so no UI work
        // happens while LOCK is held.
        synchronized (LOCK) {
            env = currentEnv;
            hasSession = activeSession != null;
            isIndeterminate = indeterminate;
        }
        if (env == null) return;
        if (hasSession) {
            // The dialog is built once and then reused, so the indeterminate flag read now fixes
            // the bar style until the dialog is dismissed.
            if (progressDialog == null) {
                Activity activity = env.activity;
                ProgressBar progressBar = isIndeterminate
                        ? new ProgressBar(activity)
                        : new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                progressBar.setIndeterminate(isIndeterminate);
                progressBar.setMax(100);
                progressBar.setProgress(0);
                int margin = DensityUtils.dpToPx(activity, 8);
                FrameLayout layout = new FrameLayout(activity);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(margin, margin, margin, margin);
                progressBar.setLayoutParams(params);
                layout.addView(progressBar);

                DialogBuilder builder = new DialogBuilder(activity);
                builder.setTitle(R.string.import_1);
                AlertController.AlertParams alertParams = builder.params;
                alertParams.mView = layout;
                // Back and outside touches cannot close the dialog. Only the Cancel button ends
                // it, and DialogClickHandler(0) does so by cancelling the active session.
                alertParams.mCancelable = false;
                builder.setNegativeButton(R.string.cancel, new DialogClickHandler(0));

                AlertDialog dlg = builder.create();
                dlg.setCanceledOnTouchOutside(false);
                dlg.setCancelable(false);

                progressDialog = new ProgressDialogHolder(dlg, progressBar);
                // Keep-screen-on stays in effect from this point until dismissDialog clears it.
                dlg.show();
                android.view.Window win = dlg.getWindow();
                if (win != null) win.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            ProgressDialogHolder holder = progressDialog;
            Intrinsics.checkNotNull(holder);
            ProgressBar pb = holder.progressBar;
            // Each refresh resets progress to 0 and sets matching text: null for an indeterminate
            // bar, "0%" for a determinate one.
            pb.setProgress(0);
            if (pb.isIndeterminate()) {
                holder.dialog.h.f = null;
                TextView tv = holder.dialog.h.B;
                if (tv != null) tv.setText(null);
            } else {
                holder.dialog.h.f = "0%";
                TextView tv = holder.dialog.h.B;
                if (tv != null) tv.setText("0%");
            }
        } else {
            // With no session, any open dialog is dismissed and the holder dropped, so the next
            // session builds a fresh dialog.
            ProgressDialogHolder holder = progressDialog;
            if (holder != null) {
                holder.dismissDialog();
                progressDialog = null;
            }
        }
    }
}
