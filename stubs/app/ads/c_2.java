// Stand-in for Google Mobile Ads internals (not served here): the library's executors (shrunk name); b runs background work.
package app.ads;

import java.util.concurrent.Executor;

import adsutil.AdsExecutors;

public final class c_2 {
    public static final Executor b = AdsExecutors.BACKGROUND;
}
