// Stand-in for GMS DynamiteModule (not served here). There are no dynamite modules here:
// instantiating a module class fails as when the module cannot be loaded.
package app.ads;

import android.content.Context;
import android.os.IBinder;

public final class DynamiteLoader {
    private DynamiteLoader() {
    }

    public static DynamiteLoader get(Context context) {
        return new DynamiteLoader();
    }

    public IBinder instantiate(String className) throws LoadingException {
        // Always throws here; DynamiteModule returns the module's binder once loaded.
        throw new LoadingException("Failed to instantiate module class: " + className);
    }

    public static final class LoadingException extends Exception {
        public LoadingException(String message) {
            super(message);
        }
    }
}
