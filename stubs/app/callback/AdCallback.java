// Stand-in for Google Mobile Ads internals (not served here): QueryInfoGenerationCallback under the name the code uses.
package app.callback;

import app.query.SignalQuery;

public abstract class AdCallback {
    public void onSuccess(SignalQuery query) {
    }

    public void onFailure(String error) {
    }
}
