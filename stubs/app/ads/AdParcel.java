// Stand-in for Google Mobile Ads internals (not served here): the ad-size parcel that
// app.ads.ParcelCreator reads back.
package app.ads;

public final class AdParcel {
    public final String format;
    public final int width;
    public final int height;
    public final boolean fullWidth;
    public final boolean fluid;

    public AdParcel(String format, int width, int height, boolean fullWidth, boolean fluid) {
        this.format = format;
        this.width = width;
        this.height = height;
        this.fullWidth = fullWidth;
        this.fluid = fluid;
    }
}
