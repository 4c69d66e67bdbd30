/*
 * Immutable option set copied field by field from a mutable builder. Later changes to the builder
 * do not affect an options object already built.
 */
package appevents;

import ads.VideoOptions;

@Deprecated
public final class NativeAdOptions {

    public final boolean returnUrls;
    public final int aspectRatio;
    public final int adChoicesPlacement;
    public final boolean startMuted;
    public final int mediaAspectRatioHint;
    public final VideoOptions videoOptions;
    public final boolean customMuteThisAd;

    public NativeAdOptions(NativeAdOptionsBuilder builder) {
        returnUrls = builder.returnUrls;
        aspectRatio = builder.aspectRatio;
        adChoicesPlacement = builder.adChoicesPlacement;
        startMuted = builder.startMuted;
        mediaAspectRatioHint = builder.mediaAspectRatioHint;
        videoOptions = builder.videoOptions;
        customMuteThisAd = builder.customMuteThisAd;
    }

    /**
     * Builder defaults: no URLs, aspect ratio -1, placement 0, not muted, media hint 1, no video
     * options and no custom mute. Fields are public and are set directly before passing the
     * builder to the constructor.
     */
    public static final class NativeAdOptionsBuilder {
        public boolean returnUrls = false;
        public int aspectRatio = -1;
        public int adChoicesPlacement = 0;
        public boolean startMuted = false;
        public int mediaAspectRatioHint = 1;
        public VideoOptions videoOptions;
        public boolean customMuteThisAd = false;
    }
}
