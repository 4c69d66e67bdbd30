// Stand-in for Google Mobile Ads internals (not served here): the singleton holding the flag reader.
package adsclient;

public final class AdSettings {
    public static final AdSettings instance = new AdSettings();
    public final AdFlags flags = new AdFlags();
}
