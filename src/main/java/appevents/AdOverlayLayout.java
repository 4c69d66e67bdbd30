/*
 * Deprecated RelativeLayout with only a context constructor and no behavior of its own.
 */
package appevents;

import android.content.Context;
import android.widget.RelativeLayout;

@Deprecated
public final class AdOverlayLayout extends RelativeLayout {
  public AdOverlayLayout(Context context) {
    super(context);
  }
}
