/*
 * Holds a static WeakHashMap whose keys are held weakly, so an entry goes away once its key is
 * otherwise unreachable.
 */
package appevents;

import java.util.WeakHashMap;

@Deprecated
public final class ListenerRegistry {

    public static final WeakHashMap listeners = new WeakHashMap();
}
