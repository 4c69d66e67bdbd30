// Stand-in for Google Mobile Ads (not served here): MediaView, inflated from ad_mob_native; shows
// the media content's main image.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent content) {
        removeAllViews();
        // Only a still image is shown here; the library's MediaView also plays video content.
        if (content != null && content.mainImage != null) {
            ImageView image = new ImageView(getContext());
            image.setImageDrawable(content.mainImage);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
