/*
 * Converts booleans to and from text for command parameters.
 */
package messaging;

public final class BooleanType implements Serializer {
    public static final BooleanType INSTANCE = new BooleanType();

    @Override
    public String serialize(Object value) {
        return String.valueOf((boolean) (Boolean) value);
    }

    @Override
    public Object deserialize(String text) {
        // Trims the text, and only a case-insensitive true gives true; other text, such as yes,
        // gives false.
        return Boolean.parseBoolean(text.trim());
    }
}
