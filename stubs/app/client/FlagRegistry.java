// Stand-in for Google Mobile Ads internals (not served here): the singleton holding the flag reader.
package app.client;

import adsclient.AdFlags;
import adsclient.AdSettings;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final AdFlags flags = AdSettings.instance.flags;
}
