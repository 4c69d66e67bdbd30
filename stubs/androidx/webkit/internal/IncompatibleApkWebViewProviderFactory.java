// Stand-in for AndroidX webkit IncompatibleApkWebViewProviderFactory (not served here): the
// factory used when the WebView provider has no support library; it supports no feature.
package androidx.webkit.internal;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import webview.factory.WebViewProviderFactory;

public class IncompatibleApkWebViewProviderFactory implements WebViewProviderFactory {
    private static final String UNSUPPORTED = "This should never happen, if this method was called it means we're trying"
            + " to reach into WebView APK code on an incompatible device.";

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        throw new UnsupportedOperationException(UNSUPPORTED);
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException(UNSUPPORTED);
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[0];
    }
}
