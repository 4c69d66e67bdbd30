// Stand-in for the Chromium BoundaryInterfaceReflectionUtil under its shrunk name f4.a_2 (not
// served here): a(type, handler) gives a proxy of the boundary interface over the provider's
// invocation handler.
package f4;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class a_2 {
    private a_2() {
    }

    public static Object a(Class<?> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(a_2.class.getClassLoader(), new Class<?>[] {type}, handler);
    }
}
