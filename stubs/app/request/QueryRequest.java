// Stand-in for Google Mobile Ads internals (not served here): AdRequest and its Builder under the names the signal query uses.
package app.request;

import android.os.Bundle;

public final class QueryRequest {
    public final Bundle extras;

    public QueryRequest(Builder builder) {
        this.extras = builder.extras;
    }

    public static final class Builder {
        public final Bundle extras = new Bundle();

        public Builder addExtras(Bundle more) {
            extras.putAll(more);
            return this;
        }
    }
}
