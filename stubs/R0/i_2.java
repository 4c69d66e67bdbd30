// Stand-in for Google Mobile Ads internals (not served here): a creation context: the context and the two clocks (shrunk name).
package R0;

import android.content.Context;

public final class i_2 {
    public final Context context;
    public final Z0.a_2 wallClock;
    public final Z0.a_2 monotonicClock;

    public i_2(Context context, Z0.a_2 wallClock, Z0.a_2 monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
