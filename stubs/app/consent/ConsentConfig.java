// Stand-in for the UMP consent library internals (consent configuration, not served here).
package app.consent;

public final class ConsentConfig {
}
