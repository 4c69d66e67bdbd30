// Stand-in for Google Mobile Ads internals (not served here): AdLoader.Builder's client; the loader
// it builds hands each registered listener a placeholder native ad on the main thread (none on
// no-fill).
package adsclient;

import android.os.RemoteException;

import java.util.ArrayList;

import adsapi.StandInAds;
import com.google.android.gms.internal.ads.Jh;
import com.google.android.gms.internal.ads.Kh;
import com.google.android.gms.internal.ads.Xc;

public final class AdLoaderBuilderApi {
    public final ArrayList<Kh> listeners = new ArrayList<>();
    public Xc options;

    public void addNativeAdListener(Kh listener) throws RemoteException {
        listeners.add(listener);
    }

    public void setNativeAdOptions(Xc options) throws RemoteException {
        this.options = options;
    }

    public AdLoaderClient build() throws RemoteException {
        ArrayList<Kh> targets = new ArrayList<>(listeners);
        return request -> StandInAds.post(() -> {
            // On no-fill nothing is reported here, whereas the library's loader tells its
            // AdListener through onAdFailedToLoad.
            if (StandInAds.noFill) {
                return;
            }
            for (Kh target : targets) {
                target.listener.onAdLoaded(new Jh());
            }
        });
    }
}
