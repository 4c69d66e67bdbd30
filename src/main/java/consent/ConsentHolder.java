/*
 * Static slot for a shared ConsentManager, beside a shared LOCK object.
 */
package consent;

public final class ConsentHolder {
    public static final ConsentHolder INSTANCE = new ConsentHolder();
    public static final Object LOCK = new Object();
    public static ConsentManager instance;
}
