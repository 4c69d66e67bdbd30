// Stand-in for AndroidX webkit WebViewProviderFactoryAdapter (not served here): the provider
// factory over the provider's boundary interface.
package androidx.webkit.internal;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import webview.factory.WebViewProviderFactory;

public class WebViewProviderFactoryAdapter implements WebViewProviderFactory {
    private final WebViewProviderFactoryBoundaryInterface impl;

    public WebViewProviderFactoryAdapter(WebViewProviderFactoryBoundaryInterface impl) {
        this.impl = impl;
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, impl.createWebView(webView));
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, impl.getStatics());
    }

    @Override
    public String[] getSupportedFeatures() {
        return impl.getSupportedFeatures();
    }
}
