// Stand-in for the Chromium BoundaryInterfaceReflectionUtil (not served here):
// castToSuppLibClass(type, handler) gives a proxy of the boundary interface over the provider's
// invocation handler.
package org.chromium.support_lib_boundary.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryInterfaceReflectionUtil {
    private BoundaryInterfaceReflectionUtil() {
    }

    public static Object castToSuppLibClass(Class<?> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(BoundaryInterfaceReflectionUtil.class.getClassLoader(), new Class<?>[] {type}, handler);
    }
}
