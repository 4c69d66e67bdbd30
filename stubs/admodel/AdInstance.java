// Stand-in for Google Mobile Ads internals (not served here): the loaded app-open ad the library hands out (a placeholder here).
package admodel;

import appopen.AppOpen;

public final class AdInstance extends AppOpen {
    public AdInstance(String adUnitId) {
        super(adUnitId);
    }
}
