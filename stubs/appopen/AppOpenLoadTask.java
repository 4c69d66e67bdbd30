// Stand-in for Google Mobile Ads (not served here): the library's off-thread app-open load, which
// loads as w9 does.
package appopen;

import android.content.Context;

import adsapi.AdRequestSpec;

public final class AppOpenLoadTask implements Runnable {
    public final AppOpen.LoadCallback callback;

    public AppOpenLoadTask(Context context, AdRequestSpec request, AppOpen.LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        new com.google.android.gms.internal.ads.w9(null, "ca-app-pub-0000000000000000/0000000003", null, 3, callback).a();
    }
}
