// Stand-in for Google Mobile Ads internals (not served here): the loader used when building failed; loads nothing.
package adsclient;

public final class NoopAdLoader {
}
