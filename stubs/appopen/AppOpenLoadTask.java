// Stand-in for Google Mobile Ads (not served here): the library's off-thread app-open load; gives a placeholder ad.
package appopen;

import android.content.Context;

import adsapi.AdRequestSpec;
import adsapi.StandInAds;

public final class AppOpenLoadTask implements Runnable {
    public final AppOpen.LoadCallback callback;

    public AppOpenLoadTask(Context context, AdRequestSpec request, AppOpen.LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        StandInAds.post(() -> callback.onLoaded(new admodel.AdInstance("ca-app-pub-0000000000000000/0000000003")));
    }
}
