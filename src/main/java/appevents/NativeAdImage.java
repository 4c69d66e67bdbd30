/*
 * Deprecated abstract image with drawable, URI and scale accessors. Preferred width and height
 * return -1 unless a subclass overrides them.
 */
package appevents;

import android.graphics.drawable.Drawable;
import android.net.Uri;

@Deprecated
public abstract class NativeAdImage {
  public abstract Drawable getDrawable();

  public abstract Uri getUri();

  public abstract double getScale();

  public int getPreferredWidth() {
    return -1;
  }

  public int getPreferredHeight() {
    return -1;
  }
}
