// Stand-in for Google Mobile Ads internals (not served here): the version of the ads client; the stand-in's is 0.
package common;

import android.content.Context;

public final class ClientVersion {
    public static long get(Context context) {
        return 0L;
    }
}
