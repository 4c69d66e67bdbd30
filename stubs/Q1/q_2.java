// Stand-in for the UMP consent library internals (obfuscated provider, not served here): resolves the context.
package Q1;

import java.util.function.Supplier;

public final class q_2 implements Supplier<Object> {
    private final Supplier<?> context;

    public q_2(Supplier<?> context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context.get();
    }
}
