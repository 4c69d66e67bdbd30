// Stand-in for Google Mobile Ads internals (not served here): makes AdLoader.Builder's client.
package adsclient;

import android.content.Context;

import com.google.android.gms.internal.ads.qg;

public final class AdLoaderCreator {
    public AdLoaderCreator(ClientFactory factory, Context context, String adUnitId, qg adapterCreator) {
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilderApi();
    }
}
