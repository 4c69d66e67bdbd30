// Stand-in for kotlin.jvm.functions.Function2 under its R8 name (T3.p_2): b = invoke. It is a
// Function2 too, so it can be passed where the real name is expected.
package T3;

public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R b(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return b(p1, p2);
    }
}
