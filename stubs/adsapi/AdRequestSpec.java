// Stand-in for Google Mobile Ads (not served here): AdRequest and its Builder under the names the code uses.
package adsapi;

import android.os.Bundle;

public final class AdRequestSpec {
    /** What the request carries to the loader (here only the extras). */
    public final Bundle requestData;

    public AdRequestSpec(Builder builder) {
        this.requestData = new Bundle(builder.extras);
    }

    public static final class Builder {
        public final Bundle extras = new Bundle();
    }
}
