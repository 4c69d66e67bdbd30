// Stand-in for kotlin.jvm.internal.Intrinsics under a renamed package and renamed members:
// checkParameter = checkNotNullParameter, checkExpressionValue = checkNotNullExpressionValue.
package app.util;

public final class Intrinsics {
    public static void checkParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
