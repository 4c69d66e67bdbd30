// Stand-in for the UMP consent library internals (obfuscated form graph, not served here): c = context
// provider, d = shared provider, e/g/h = further providers.
package Q1;

import java.util.function.Supplier;

public final class f_2 {
    public G1.b_2 c;
    public m0_2 d;
    public Supplier<?> e;
    public Supplier<?> g;
    public Supplier<?> h;
}
