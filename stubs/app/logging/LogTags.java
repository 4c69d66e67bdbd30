// Stand-in for Google Mobile Ads internals (not served here): the logger holder; get() gives the logger.
package app.logging;

import android.util.Log;

public final class LogTags {
    private static final LogTags LOGGER = new LogTags();

    public static LogTags get() {
        return LOGGER;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
