// Stand-in for Google Mobile Ads internals (not served here): the library singletons the consent and rendering tasks read.
package app.runtime;

import android.content.Context;
import android.util.Log;
import android.webkit.CookieManager;

import java.util.HashSet;

public final class AdsGlobals {
    public static final AdsGlobals instance = new AdsGlobals();

    public final DebugRegistry debugRegistry = new DebugRegistry();
    public final WebViewSupport webViewSupport = new WebViewSupport();
    public final ExceptionReporter exceptionReporter = new ExceptionReporter();

    /** The debug sessions registered so far, by their two ids. */
    public static final class DebugRegistry {
        private final HashSet<String> sessions = new HashSet<>();

        public synchronized boolean isRegistered(Context context, String primaryId, String secondaryId) {
            return sessions.contains(primaryId + "/" + secondaryId);
        }

        public synchronized void register(Context context, String primaryId, String secondaryId) {
            sessions.add(primaryId + "/" + secondaryId);
        }
    }

    public static final class WebViewSupport {
        /** The platform's cookie manager, or null where there is none. */
        public CookieManager getCookieManager() {
            try {
                return CookieManager.getInstance();
            } catch (Throwable t) {
                return null;
            }
        }
    }

    public static final class ExceptionReporter {
        public void report(String where, Throwable error) {
            Log.w("Ads", where, error);
        }
    }
}
