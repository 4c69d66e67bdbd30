/*
 * Holds a single zero int constant read by AdvertisingIdProxy.
 */
package app.adid;

public final class RemoteConstants {
    static {
        RemoteConstants.class.getClassLoader();
    }
    public static final int flags = 0;
}
