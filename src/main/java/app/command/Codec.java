/*
 * Each KeySet.Key carries one; CommandSender encodes with it and CommandModule decodes with it.
 */
package app.command;

import org.json.JSONException;

/** Turns a command value into its JSON text and back. */
public interface Codec {
    String encode(Object value);

    Object decode(String text) throws JSONException;
}
