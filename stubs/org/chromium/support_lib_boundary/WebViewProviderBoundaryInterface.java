// Stand-in for the Chromium support-library boundary interface of a WebView provider (not served
// here).
package org.chromium.support_lib_boundary;

/**
 * Declares no calls, unlike the Chromium interface, which declares the per-WebView provider calls.
 */
public interface WebViewProviderBoundaryInterface {
}
