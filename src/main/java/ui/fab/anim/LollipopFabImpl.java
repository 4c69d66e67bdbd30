/*
 * Floating action button implementation driven by the platform elevation and translationZ
 * properties of r. On API 21 exactly, g sets these by hand for each drawable state. On other
 * versions, h installs a StateListAnimator that animates them per state set.
 * createElevationAnimator builds the shared per-state animation, and shouldAddPadding repeats the
 * inset condition that d uses.
 */
package ui.fab.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import java.util.ArrayList;
import java.util.List;

public final class LollipopFabImpl extends FloatingActionButtonImpl {
   public LollipopFabImpl(FloatingActionButton view, FloatingActionButton.ShadowDelegateImpl shadowViewDelegate) {
      super(view, shadowViewDelegate);
   }

   @Override
   public final float c() {
      // Reads r's current elevation on each call instead of returning a stored value.
      return this.r.getElevation();
   }

   @Override
   public final void d(Rect rect) {
      FloatingActionButton.ShadowDelegateImpl shadowViewDelegate = (FloatingActionButton.ShadowDelegateImpl) s;
      // When the delegate's n_3 flag is set the superclass fills the rect; otherwise all four
      // sides get the same inset x.
      if (shadowViewDelegate.this$0.n_3) {
         super.d(rect);
      } else {
         boolean shouldAddPadding = b;
         int x = 0;

         if (shouldAddPadding && r.getSizeDimension() < 0) {
            // x is half the negated size, e.g. a size of -40 gives 20; with b false or a
            // non-negative size, x stays 0.
            x = (0 - this.r.getSizeDimension()) / 2;
         }
         rect.set(x, x, x, x);
      }
   }

   @Override
   public final void e() {
   }

   @Override
   public final void f() {
      j();
      throw null;
   }

   @Override
   public final void g(int[] stateSet) {
      // Only API 21 is handled here; other versions rely on the StateListAnimator that h installs.
      if (Build.VERSION.SDK_INT == 21) {
         // An enabled button keeps elevation d and adds f when pressed, e when focused or hovered,
         // and 0 otherwise; a disabled one drops both values to 0.
         if (this.r.isEnabled()) {
            this.r.setElevation(d);
            if (this.r.isPressed()) {
               this.r.setTranslationZ(this.f);
            } else if (this.r.isFocused() || this.r.isHovered()) {
               this.r.setTranslationZ(this.e);
            } else {
               this.r.setTranslationZ(0.0F);
            }
         } else {
            this.r.setElevation(0.0F);
            this.r.setTranslationZ(0.0F);
         }
      }
   }

   @Override
   public final void h(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
      if (Build.VERSION.SDK_INT == 21) {
         this.r.refreshDrawableState();
      } else {
         // A StateListAnimator plays the first added entry whose state set matches, so the order
         // x, y, z, A, B, C decides which translation wins when several states apply.
         StateListAnimator stateListAnimator = new StateListAnimator();

         AnimatorSet animatorSet = createElevationAnimator(elevation, pressedTranslationZ);
         stateListAnimator.addState(FloatingActionButtonImpl.x, animatorSet);

         animatorSet = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
         stateListAnimator.addState(FloatingActionButtonImpl.y, animatorSet);

         animatorSet = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
         stateListAnimator.addState(FloatingActionButtonImpl.z, animatorSet);

         animatorSet = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
         stateListAnimator.addState(FloatingActionButtonImpl.A, animatorSet);

         // The B entry runs its steps one after another: elevation jumps at once, on API 22 to 24
         // translationZ then animates for 100 ms to the value it had when h built the animator,
         // and finally it animates for 100 ms to 0.
         animatorSet = new AnimatorSet();
         List<Animator> animatorList = new ArrayList<Animator>();
         animatorList.add(
                 ObjectAnimator.ofFloat(this.r, "elevation", elevation)
                         .setDuration(0)
         );
         if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
            animatorList.add(ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, this.r.getTranslationZ())
                    .setDuration(100));
         }
         animatorList.add(ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, 0f)
                 .setDuration(100));

         animatorSet.playSequentially(animatorList.toArray(new Animator[0]));
         animatorSet.setInterpolator(FloatingActionButtonImpl.w);

         stateListAnimator.addState(FloatingActionButtonImpl.B, animatorSet);

         // C brings elevation and translationZ down to 0.
         animatorSet = createElevationAnimator(0f, 0f);
         stateListAnimator.addState(FloatingActionButtonImpl.C, animatorSet);

         this.r.setStateListAnimator(stateListAnimator);
      }

      if (this.shouldAddPadding()) {
         j();
         throw null;
      }
   }

   /**
    * Elevation is set at once while translationZ animates over 100 ms; both start together under
    * interpolator w.
    */
   public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
      AnimatorSet set = new AnimatorSet();
      set.play(ObjectAnimator.ofFloat(this.r, "elevation", elevation).setDuration(0))
              .with(ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, translationZ).setDuration(100));
      set.setInterpolator(FloatingActionButtonImpl.w);
      return set;
   }

   public final boolean shouldAddPadding() {
      // True whenever n_3 is set; otherwise the same b and negative-size condition that d uses for
      // its inset.
      if (((FloatingActionButton.ShadowDelegateImpl) s).this$0.n_3) {
         return true;
      } else {
         return b && this.r.getSizeDimension() < 0;
      }
   }
}
