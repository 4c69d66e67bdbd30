// Stand-in for Google Mobile Ads internals (not served here): QueryInfo under the name the code uses; generate() gives a placeholder query on the main thread.
package app.query;

import android.content.Context;

import adsapi.StandInAds;
import app.callback.AdCallback;
import app.request.QueryRequest;

public final class SignalQuery {
    public final String query;

    public SignalQuery(String query) {
        this.query = query;
    }

    public static void generate(Context context, QueryRequest request, AdCallback callback) {
        // Always succeeds with an empty query and ignores the request, unlike the SDK's
        // QueryInfo.generate, which can fail.
        StandInAds.post(() -> callback.onSuccess(new SignalQuery("")));
    }
}
