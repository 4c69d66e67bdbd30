// Stand-in for Google Mobile Ads internals (not served here): the parcel form of VideoOptions.
package adsclient;

import adrequest.VideoConfig;

public final class VideoConfigParcel {
    public final boolean startMuted;

    public VideoConfigParcel(VideoConfig config) {
        this.startMuted = config.startMuted;
    }
}
