// Stand-in for the Chromium support-library boundary interface of the WebView statics (not served
// here).
package org.chromium.support_lib_boundary;

/**
 * Declares no calls, unlike the Chromium interface, which declares the WebView static calls such
 * as the Safe Browsing setup.
 */
public interface StaticsBoundaryInterface {
}
