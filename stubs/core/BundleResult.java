// Stand-in for Play Billing internals (a parsed service reply, not served here): the result and
// the logging code that goes with it.
package core;

public final class BundleResult {
    public final Object result;
    public final int code;

    public BundleResult(Object result, int code) {
        this.result = result;
        this.code = code;
    }
}
