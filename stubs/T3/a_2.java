// Stand-in for kotlin.jvm.functions.Function0 under its R8 name (T3.a_2): d = invoke.
package T3;

public interface a_2<R> {
    R d();
}
