// Stand-in for Google Mobile Ads internals (not served here): the library singletons the native-template task reads; resourceHolder has the library's
// resources, which the stand-in lacks (null).
package ads;

import android.content.res.Resources;

public final class AdsGlobals {
    public static final AdsGlobals instance = new AdsGlobals();

    public final ResourceHolder resourceHolder = new ResourceHolder();

    public static final class ResourceHolder {
        public Resources getResources() {
            return null;
        }
    }
}
