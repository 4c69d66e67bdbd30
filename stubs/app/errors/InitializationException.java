// Stand-in for AndroidX startup StartupException under a renamed name (not served here).
package app.errors;

public final class InitializationException extends RuntimeException {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
