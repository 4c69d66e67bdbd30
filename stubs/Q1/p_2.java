// Stand-in for the UMP consent library internals (obfuscated form-presenter provider, not served here).
package Q1;

import java.util.function.Supplier;

public final class p_2 implements Supplier<Object> {
    public p_2(Object context, Object settings, Object webView, Object shared, Object form, B_2 bridge) {
    }

    @Override
    public Object get() {
        return new o_2();
    }
}
