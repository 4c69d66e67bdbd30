// Stand-in for kotlin.jvm.internal.Intrinsics under a renamed class: checkParameter =
// checkNotNullParameter, checkExpression = checkNotNullExpressionValue, checkNotNull as is.
package support;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object object) {
        Intrinsics.checkNotNull(object);
    }
}
