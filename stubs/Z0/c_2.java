// Stand-in for Google Mobile Ads internals (not served here): the uptime clock (shrunk name); a_2.a is the instance.
package Z0;

import android.os.SystemClock;

public final class c_2 implements a_2 {
    @Override
    public long a() {
        return SystemClock.elapsedRealtime();
    }

    public static final class a_2 {
        public static final c_2 a = new c_2();
    }
}
