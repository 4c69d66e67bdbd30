/*
 * Holds one shared instance of this FontCallbackBase subclass and adds no behavior of its own.
 */
package dispatch.scheduler;

import app.base.FontCallbackBase;

public final class TypefaceSingleton extends FontCallbackBase {
    public static final TypefaceSingleton instance = new TypefaceSingleton();
}
