// Stand-in for Google Mobile Ads internals (not served here): NativeAdOptionsParcel; j is the
// ad-choices placement.
package com.google.android.gms.internal.ads;

import adsclient.VideoConfigParcel;

/**
 * Stores the options as plain final fields. Unlike the library's NativeAdOptionsParcel, this class
 * is not a Parcelable and cannot be written to a Parcel.
 */
public final class Xc {
    public final int version;
    public final boolean returnUrls;
    public final int imageOrientation;
    public final boolean multipleImages;
    public final int j;
    public final VideoConfigParcel videoOptions;
    public final boolean customMuteThisAd;
    public final int mediaAspectRatio;
    public final int swipeGestureDirection;
    public final boolean tapsAllowed;
    public final int clickSignal;

    public Xc(int version, boolean returnUrls, int imageOrientation, boolean multipleImages, int adChoicesPlacement,
              VideoConfigParcel videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed, int clickSignal) {
        this.version = version;
        this.returnUrls = returnUrls;
        this.imageOrientation = imageOrientation;
        this.multipleImages = multipleImages;
        this.j = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.customMuteThisAd = customMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
        this.swipeGestureDirection = swipeGestureDirection;
        this.tapsAllowed = tapsAllowed;
        this.clickSignal = clickSignal;
    }
}
