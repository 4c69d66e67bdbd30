// Stand-in for the UMP consent library internals (the component's providers, not served here); it
// lives beside the app's code because its application provider is the app's TelemetryResultHolder.
package app.consent;

import app.telemetry.TelemetryResultHolder;

/**
 * Each provider handed in is kept in a final field and never replaced; nothing here calls or reads
 * them, and configProvider is the only one typed as a Memoizer rather than a plain Provider.
 */
public final class ConsentComponent {
    public final TelemetryResultHolder applicationProvider;
    public final Memoizer configProvider;
    public final Provider mainExecutorProvider;
    public final Provider backgroundExecutorProvider;
    public final Provider settingsProvider;

    /**
     * Takes the five providers in field order and stores them as given, with no null checks.
     */
    public ConsentComponent(TelemetryResultHolder applicationProvider, Memoizer configProvider, Provider mainExecutorProvider,
            Provider backgroundExecutorProvider, Provider settingsProvider) {
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
        this.mainExecutorProvider = mainExecutorProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.settingsProvider = settingsProvider;
    }
}
