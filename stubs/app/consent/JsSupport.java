// Stand-in for the UMP consent library internals (whether evaluateJavascript works, probed
// once; not served here).
package app.consent;

public final class JsSupport {
    public static Boolean evaluateSupported;
}
