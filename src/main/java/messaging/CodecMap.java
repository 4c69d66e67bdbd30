/*
 * A CommandMap with Object values, under this package's name.
 */
package messaging;

import app.command.CommandMap;

public class CodecMap extends CommandMap<Object> {
}
