// Stand-in for the UMP consent library internals (a provider a factory implements, not served
// here), under the name this code uses.
package app.consent;

public interface ProviderContract extends Provider {
}
