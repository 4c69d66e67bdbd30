/*
 * Encodes a Boolean as true or false; decoding trims the text and yields true only for true in any
 * letter case, false for anything else.
 */
package app.command;

public final class BooleanCodec implements Codec {
    public static final BooleanCodec INSTANCE = new BooleanCodec();

    @Override
    public String encode(Object value) {
        return String.valueOf((boolean) (Boolean) value);
    }

    @Override
    public Object decode(String text) {
        return Boolean.parseBoolean(text.trim());
    }
}
