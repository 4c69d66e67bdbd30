/*
 * Deprecated FrameLayout whose scale-type and media-content setters ignore their arguments, so
 * calling them does not change the view.
 */
package appevents;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ads.MediaContent;

@Deprecated
public final class MediaView extends FrameLayout {
  public MediaView(Context context) {
    super(context);
  }

  public void setImageScaleType(ImageView.ScaleType scaleType) {
    /* no-op */
  }

  public void setMediaContent(MediaContent mediaContent) {
    /* no-op */
  }
}
