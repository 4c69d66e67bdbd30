// Stand-in for the Chromium support-library boundary interface of the WebView provider factory
// (not served here).
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

/**
 * Declares only three calls, while the Chromium factory interface also hands out further
 * controllers.
 */
public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler createWebView(WebView webView);

    InvocationHandler getStatics();

    String[] getSupportedFeatures();
}
