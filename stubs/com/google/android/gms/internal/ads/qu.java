// Stand-in for Google Mobile Ads internals (not served here): a native ad's renderer (shrunk name): c its configuration, d its assets, h its executor, i
// its options, j its main image; b() places the ad-choices badge, c() attaches media, k the
// default image scale type.
package com.google.android.gms.internal.ads;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.concurrent.Executor;

public class qu {
    public static final ImageView.ScaleType k = ImageView.ScaleType.CENTER_INSIDE;

    public ju c = new ju();
    public fu d = new fu();
    public Executor h = new nP();
    public Xc i;
    public ImageSource j = () -> null;

    /** Rules for the ad-choices corner: 0 top left, 1 top right, 2 bottom right, 3 bottom left. */
    public static void b(RelativeLayout.LayoutParams params, int placement) {
        params.addRule(placement == 0 || placement == 3 ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(placement == 2 || placement == 3 ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
    }

    public boolean c(ViewGroup container, boolean video) {
        return false;
    }

    public interface ImageSource {
        fd a();
    }
}
