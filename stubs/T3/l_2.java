// Stand-in for kotlin.jvm.functions.Function1 under its R8 name (T3.l_2): c = invoke. It is a
// Function1 too, so it can be passed where the real name is expected.
package T3;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    R c(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return c(p1);
    }
}
