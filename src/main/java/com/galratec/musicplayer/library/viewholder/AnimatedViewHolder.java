/*
 * A RecyclerView view holder that can carry a WeakIdMap handle to the wrapped item it shows, plus
 * a static helper that makes any view pulse.
 */
package com.galratec.musicplayer.library.viewholder;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.WeakIdMap;

import items.ItemWrapper;

public class AnimatedViewHolder<T> extends RecyclerView.ViewHolder {
   @Keep
   private WeakIdMap.Handle<ItemWrapper<T>> handle;

   public AnimatedViewHolder(View view) {
      super(view);
   }

   /**
    * Fades alpha from 1.0 down to 0.5 over one second and then back up, because repeat count -1 is
    * Animation.INFINITE and repeat mode 2 is Animation.REVERSE. It keeps running until the view's
    * animation is cleared or replaced.
    */
   public static void startBlinkAnimation(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      AlphaAnimation animation = new AlphaAnimation(1.0F, 0.5F);
      animation.setDuration(1000L);
      animation.setRepeatCount(-1);
      animation.setRepeatMode(2);
      view.startAnimation((Animation)animation);
   }

   public final WeakIdMap.Handle<ItemWrapper<T>> getHandle() {
      return this.handle;
   }

   public final void setHandle(WeakIdMap.Handle<ItemWrapper<T>> handle) {
      this.handle = handle;
   }
}
