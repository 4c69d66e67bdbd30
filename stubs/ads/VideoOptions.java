// Stand-in for Google Mobile Ads (not served here): VideoOptions, named as a type only.
package ads;

public final class VideoOptions {
}
