/*
 * Creates a Handler on the given looper through the platform createAsync factory.
 */
package app.compat;

import android.os.Handler;
import android.os.Looper;

public final class HandlerCompat {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
