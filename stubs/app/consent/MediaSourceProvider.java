// Stand-in for Google Mobile Ads internals (not served here): makes a provider object.
package app.consent;

public interface MediaSourceProvider {
    Object createProvider();
}
