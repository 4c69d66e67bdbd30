// Stand-in for the UMP consent library internals (consent status holder, not served here): 2 =
// consent required.
package app.consent;

public final class ConsentState {
    public int status;
}
