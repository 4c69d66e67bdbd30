// Stand-in for Google Mobile Ads internals (not served here): the ad-choices badge view (shrunk name): g the corner radii, f its animation.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.RelativeLayout;

public class Tc extends RelativeLayout {
    public static final float[] g = {5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f};

    public AnimationDrawable f;

    public Tc(Context context) {
        super(context);
    }
}
