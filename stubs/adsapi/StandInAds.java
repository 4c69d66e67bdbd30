// Stand-in for Google Mobile Ads (not served here): how the stand-in answers, shared by its classes.
// Nothing goes to a network: every load completes on the main thread with a placeholder ad (or,
// once a test sets noFill, with the library's no-fill error), and every show reports shown and
// then dismissed.
package adsapi;

import android.os.Handler;
import android.os.Looper;

import adcallbacks.FullScreenCallback;

public final class StandInAds {
    /** Set by a test to have loads fail with the library's no-fill error instead. */
    public static volatile boolean noFill;

    private StandInAds() {
    }

    public static LoadError noFillError() {
        return new LoadError(LoadError.ERROR_CODE_NO_FILL, "No fill.");
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** What a show reports to its callback: shown, then dismissed. */
    public static void show(FullScreenCallback callback) {
        if (callback == null) {
            return;
        }
        // Dismissal is posted straight after shown here, whereas a real full-screen ad reports
        // dismissal only once the user closes it.
        post(callback::onShown);
        post(callback::onDismissed);
    }
}
