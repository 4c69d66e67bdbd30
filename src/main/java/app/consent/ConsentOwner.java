// Stand-in for the UMP consent library internals (the owner of a form load, not served here);
// beside the app's code because its loader is the app's ConsentFormLoader.
package app.consent;

import android.os.Handler;

/**
 * Keeps a Handler and a ConsentFormLoader together in final fields, set once by the constructor
 * and never changed; nothing here calls either.
 */
public final class ConsentOwner {
    public final Handler handler;
    public final ConsentFormLoader formLoader;

    public ConsentOwner(Handler handler, ConsentFormLoader formLoader) {
        this.handler = handler;
        this.formLoader = formLoader;
    }
}
