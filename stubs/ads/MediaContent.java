// Stand-in for Google Mobile Ads (not served here): MediaContent; here only a main image.
package ads;

import android.graphics.drawable.Drawable;

public final class MediaContent {
    public final Drawable mainImage;

    public MediaContent(Drawable mainImage) {
        this.mainImage = mainImage;
    }
}
