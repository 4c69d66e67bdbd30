/*
 * An abstract CommandSender whose constructor takes this package's CommandCaller.
 */
package messaging;

import app.command.CommandSender;

public abstract class Command extends CommandSender {
    public Command(CommandCaller caller) {
        super(caller);
    }
}
