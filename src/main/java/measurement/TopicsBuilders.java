/*
 * Returns a new, unconfigured GetTopicsRequest.Builder on each call for the caller to set up.
 */
package measurement;

import android.adservices.topics.GetTopicsRequest;

public final class TopicsBuilders {
    public static GetTopicsRequest.Builder newBuilder() {
        return new GetTopicsRequest.Builder();
    }
}
