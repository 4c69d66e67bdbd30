// Stand-in for kotlin.jvm.internal.Intrinsics under its R8 name (U3.i_2): b = checkNotNull,
// d = checkNotNullExpressionValue, e = checkNotNullParameter, g = throwUninitializedPropertyAccessException.
package U3;

import kotlin.jvm.internal.Intrinsics;

public class i_2 {
    public static void b(Object object) {
        Intrinsics.checkNotNull(object);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void g(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
