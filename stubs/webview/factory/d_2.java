// Stand-in for AndroidX webkit WebViewGlueCommunicator's loader lookup under its shrunk name d_2
// (not served here): b() is the class loader of the installed WebView provider.
package webview.factory;

import android.webkit.WebView;

public final class d_2 {
    private d_2() {
    }

    public static ClassLoader b() {
        return WebView.getWebViewClassLoader();
    }
}
