// Stand-in for kotlin.Unit under its R8 name (J3.g_2): a = INSTANCE.
package J3;

public final class g_2 {
    public static final g_2 a = new g_2();

    private g_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
