/*
 * A CommandModule built from this package's Params and CodecMap.
 */
package messaging;

import app.command.CommandModule;

public class CodecRegistry extends CommandModule {
    public CodecRegistry(Params params, CodecMap codecs) {
        super(params, codecs);
    }
}
