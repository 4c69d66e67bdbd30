// Stand-in for the UMP consent library internals (obfuscated instance provider, not served here).
package G1;

import java.util.function.Supplier;

public final class b_2 implements Supplier<Object> {
    public final Object instance;

    public b_2(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
