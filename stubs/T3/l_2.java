// Stand-in for kotlin.jvm.functions.Function1 under its R8 name (T3.l_2): c = invoke.
package T3;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    R c(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return c(p1);
    }
}
