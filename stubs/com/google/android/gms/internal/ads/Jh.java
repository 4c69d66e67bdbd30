// Stand-in for Google Mobile Ads internals (not served here): the loaded native ad; the stand-in's
// holds plain placeholder content.
package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Every getter returns fixed placeholder content, whereas a native ad loaded by the SDK returns
 * the served ad's own assets.
 */
public final class Jh extends NativeAd {
    public boolean destroyed;

    @Override
    public void a() {
        destroyed = true;
    }

    @Override
    public String getAdvertiser() {
        return "Placeholder ad";
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public String getHeadline() {
        return "Test Ad";
    }

    @Override
    public Image getIcon() {
        return new Image(new ColorDrawable(Color.LTGRAY));
    }

    @Override
    public MediaContent getMediaContent() {
        return new MediaContent(new ColorDrawable(Color.LTGRAY));
    }

    @Override
    public String getStore() {
        return null;
    }
}
