/*
 * Maps each owner, compared by reference rather than equals, to one destroy callback.
 */
package ads;

import java.util.IdentityHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleCallbackRegistry {
    public final IdentityHashMap<Object, Function0<Unit>> callbacksByOwner = new IdentityHashMap<>();
}
