// Stand-in for AndroidX webkit ApiHelperForP (not served here): getWebViewClassLoader() is the
// class loader of the installed WebView provider.
package androidx.webkit.internal;

import android.webkit.WebView;

public final class ApiHelperForP {
    private ApiHelperForP() {
    }

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }
}
