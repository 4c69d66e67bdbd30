// Stand-in for Google Mobile Ads internals (not served here): the library's singletons that the content-fetch and monitor tasks read.
package globals;

import android.content.Context;
import android.util.Log;

import util.Logger;

public final class AdsGlobals {
    public static final AdsGlobals instance = new AdsGlobals();

    public final ContextProvider contextProvider = new ContextProvider();
    public final ExceptionReporter exceptionReporter = new ExceptionReporter();
    public final Logger logger = new Logger();

    /** The application context, once the library was given one. */
    public static final class ContextProvider {
        public volatile Context context;

        public Context getContext() {
            return context;
        }
    }

    public static final class ExceptionReporter {
        public void report(String where, Throwable error) {
            Log.w("Ads", where, error);
        }
    }
}
