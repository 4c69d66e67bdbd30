// Stand-in for kotlin.jvm.internal.Intrinsics under the R8 package U3: the obfuscated names of
// i_2 plus a = areEqual and the two real names some callers keep.
package U3;

public final class Intrinsics extends i_2 {
    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
