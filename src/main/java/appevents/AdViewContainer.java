/*
 * Deprecated FrameLayout whose protected constructor passes a null context to its superclass.
 */
package appevents;

import android.widget.FrameLayout;

@Deprecated
public final class AdViewContainer extends FrameLayout {
  protected AdViewContainer() {
    super(null);
  }
}
