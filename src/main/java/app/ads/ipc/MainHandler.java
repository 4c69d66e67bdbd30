/*
 * Handler subclass bound to a given Looper, with an optional Handler.Callback passed straight to
 * the base class.
 */
package app.ads.ipc;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }

    public MainHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
