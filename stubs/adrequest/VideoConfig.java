// Stand-in for Google Mobile Ads (not served here): VideoOptions and its Builder under the names the native loader uses.
package adrequest;

public final class VideoConfig {
    public final boolean startMuted;

    public VideoConfig(Builder builder) {
        this.startMuted = builder.startMuted;
    }

    public static final class Builder {
        public boolean startMuted = true;
    }
}
