// Stand-in for Google Mobile Ads internals (not served here): the library's worker and background executors.
package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor WORKER = Executors.newSingleThreadExecutor();
    public static final Executor BACKGROUND = Executors.newSingleThreadExecutor();
}
