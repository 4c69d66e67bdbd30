// Stand-in for Google Mobile Ads (not served here): InitializationStatus; the stand-in has no adapters.
package adsinit;

import java.util.Collections;
import java.util.Map;

public final class InitStatus {
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
