/*
 * Looks up the headline, body, advertiser, icon, media and call-to-action children of a
 * NativeAdView once and holds them for later binding. The ad view starts hidden.
 */
package ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galratec.musicplayer.R;

import nativeads.LoadedNativeAd;

public final class NativeAdViewHolder {
    /**
     * Not assigned here; it stays null until set elsewhere.
     */
    public LoadedNativeAd adLoader;
    public final NativeAdView adView;
    
    public final TextView headlineView;
    public final TextView bodyView;
    public final TextView advertiserView;
    
    public final ImageView iconView;
    public final MediaView mediaView;

    public final Button callToActionView;

    public NativeAdViewHolder(NativeAdView nativeAdView, boolean hide) {
        this.adView = nativeAdView;
        
        headlineView = nativeAdView.findViewById(R.id.ad_headline);
        bodyView = nativeAdView.findViewById(R.id.ad_body);
        advertiserView = nativeAdView.findViewById(R.id.ad_advertiser);
        
        iconView = nativeAdView.findViewById(R.id.ad_app_icon);
        mediaView = nativeAdView.findViewById(R.id.ad_media);

        callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action);

        // With hide true, GONE frees the layout space; otherwise INVISIBLE keeps the space
        // reserved for the ad.
        nativeAdView.setVisibility(hide ? View.GONE : View.INVISIBLE);
    }
}
