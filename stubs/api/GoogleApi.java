// Stand-in for GMS common GoogleApi (not served here): the entry object of an API. Google Play
// services are absent here, so no call is ever sent.
package api;

import android.content.Context;

public class GoogleApi {
    public final Context context;
    public final Api api;
    public final Api.ApiOptions options;

    /**
     * settings is ignored, unlike GoogleApi, which uses its looper.
     */
    public GoogleApi(Context context, Api api, Api.ApiOptions options, Settings settings) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
    }

    public static final class Settings {
    }
}
