// Stand-in for the UMP consent library internals (obfuscated memoizing provider, not served here).
package Q1;

import java.util.function.Supplier;

public final class m0_2 implements Supplier<Object> {
    private final Supplier<?> provider;
    private Object value;
    private boolean done;

    private m0_2(Supplier<?> provider) {
        this.provider = provider;
    }

    public static m0_2 b(Supplier<?> provider) {
        return provider instanceof m0_2 ? (m0_2) provider : new m0_2(provider);
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            value = provider.get();
            done = true;
        }
        return value;
    }
}
