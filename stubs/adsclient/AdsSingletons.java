// Stand-in for Google Mobile Ads internals (not served here): the singleton holding the flag reader.
package adsclient;

public final class AdsSingletons {
    public static final AdsSingletons INSTANCE = new AdsSingletons();
    public final AdFlags flags = AdSettings.instance.flags;
}
