// Stand-in for Google Mobile Ads internals (not served here): the wall clock (shrunk name); a_2.a is the instance.
package Z0;

public final class b_2 implements a_2 {
    @Override
    public long a() {
        return System.currentTimeMillis();
    }

    public static final class a_2 {
        public static final b_2 a = new b_2();
    }
}
