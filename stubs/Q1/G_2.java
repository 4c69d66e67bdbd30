// Stand-in for the UMP consent library internals (obfuscated form-controller factory, not served here).
package Q1;

public final class G_2 {
    public final Object[] deps;

    public G_2(Object context, Object webView, Object mainExecutor, Object backgroundExecutor, Object delegate, Object shared) {
        this.deps = new Object[] {context, webView, mainExecutor, backgroundExecutor, delegate, shared};
    }
}
