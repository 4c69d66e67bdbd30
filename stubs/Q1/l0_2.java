// Stand-in for the UMP consent library internals (obfuscated delegating provider, not served here): f is set
// once; a_6() resolves through it.
package Q1;

import java.util.function.Supplier;

public final class l0_2 implements Supplier<Object> {
    public Supplier<?> f;

    public Object a_6() {
        if (f == null) throw new IllegalStateException("No form graph in this stand-in.");
        return f.get();
    }

    @Override
    public Object get() {
        return a_6();
    }
}
