/*
 * Pre-draw listener that copies the rotation read from the implementation's r into its l field
 * whenever the two differ.
 */
package ui.fab.anim;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public final class FabRotationSyncListener implements ViewTreeObserver.OnPreDrawListener {
   public final FloatingActionButtonImpl fab;

   public FabRotationSyncListener(final FloatingActionButtonImpl fab) {
      this.fab = fab;
   }

   @Override
   public final boolean onPreDraw() {
      FloatingActionButtonImpl impl = this.fab;
      float currentRotation = impl.r.getRotation();
      if (impl.l != currentRotation) {
         impl.l = currentRotation;
      }

      // Returning true lets the current draw pass go ahead.
      return true;
   }
}
