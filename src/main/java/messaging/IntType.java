/*
 * Converts integers to and from decimal text.
 */
package messaging;

public final class IntType implements Serializer {
    public static final IntType INSTANCE = new IntType();

    @Override
    public String serialize(Object value) {
        // Any Number is truncated, so 3.9 becomes 3.
        return String.valueOf(((Number) value).intValue());
    }

    @Override
    public Object deserialize(String text) {
        // Trims the text first; a non-integer string throws NumberFormatException.
        return Integer.parseInt(text.trim());
    }
}
