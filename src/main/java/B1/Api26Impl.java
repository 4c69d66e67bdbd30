package B1;

import android.widget.ProgressBar;

/**
 * Calls made only on API 26 and later, kept apart from their callers.
 */
public final class Api26Impl {
    private Api26Impl() {
    }

    /** The progress bar counts from 0, the lower end of its 0 to max scale. */
    public static void setMinToZero(ProgressBar progressBar) {
        progressBar.setMin(0);
    }
}
