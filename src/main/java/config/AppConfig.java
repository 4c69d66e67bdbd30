/*
 * Holds a compile-time constant, so the code that reads it is fixed when the app is built.
 */
package config;

/** Build-time switches. Ads are on unless a build turns them off. */
public final class AppConfig {
    public static final boolean adsDisabled = false;

    private AppConfig() {
    }
}
