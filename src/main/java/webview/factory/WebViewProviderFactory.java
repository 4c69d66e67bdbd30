package webview.factory;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Provides instances of WebView-related classes.
 */
public interface WebViewProviderFactory {
  /**
   * Creates the provider boundary for the passed-in WebView.
   */
  WebViewProviderBoundaryInterface createWebView(WebView appWebView);

  /**
   * Returns the statics boundary.
   */
  StaticsBoundaryInterface getStatics();

  /**
   * Returns the supported features.
   */
  String[] getSupportedFeatures();
}
