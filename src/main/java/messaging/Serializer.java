/*
 * Default methods route the Codec calls to serialize and deserialize, so an implementation writes
 * only those two methods.
 */
package messaging;

import app.command.Codec;

import org.json.JSONException;

/** A Codec named serialize/deserialize. */
public interface Serializer extends Codec {
    String serialize(Object value);

    Object deserialize(String text) throws JSONException;

    @Override
    default String encode(Object value) {
        return serialize(value);
    }

    @Override
    default Object decode(String text) throws JSONException {
        return deserialize(text);
    }
}
