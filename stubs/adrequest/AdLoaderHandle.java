// Stand-in for Google Mobile Ads (not served here): AdLoader under the name the code uses.
package adrequest;

import android.content.Context;

import adsclient.AdLoaderClient;

public final class AdLoaderHandle {
    public final Context context;
    public final AdLoaderClient client;

    public AdLoaderHandle(Context context, AdLoaderClient client) {
        this.context = context;
        this.client = client;
    }

    public void load(AdRequestParams request) {
        client.load(request);
    }
}
