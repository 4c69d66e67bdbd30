// Stand-in for Google Mobile Ads internals (not served here): the media options a provider creates.
package app.consent;

public final class MediaOptions {
}
