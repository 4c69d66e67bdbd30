// Stand-in for Google Mobile Ads internals (not served here): the client singletons (shrunk name): d the instance, c its flag reader.
package i1;

import adsclient.AdFlags;
import adsclient.AdSettings;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final AdFlags c = AdSettings.instance.flags;
}
