/*
 * Joins strings: a prefix followed by a value's text, or two strings appended to a given builder,
 * which keeps its earlier content at the front.
 */
package app.strings;

/**
 * String concatenations outlined by R8.
 */
public final class TextHelper {
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
