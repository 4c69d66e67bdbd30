/*
 * The app.command CommandCaller under this package's name, adding no methods.
 */
package messaging;

public interface CommandCaller extends app.command.CommandCaller {
}
