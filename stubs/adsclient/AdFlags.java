// Stand-in for Google Mobile Ads internals (not served here): the flag reader; gives each flag's own value.
package adsclient;

import com.google.android.gms.internal.ads.Cb;

public final class AdFlags {
    public Object get(Cb flag) {
        return flag.value;
    }

    public Object a(Cb flag) {
        return flag.value;
    }
}
