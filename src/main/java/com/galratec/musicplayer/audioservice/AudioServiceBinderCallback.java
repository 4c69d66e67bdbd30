/*
 * Forwards a notifyForeground result to the binder's dispatcher as a NotifyCookieTask that carries
 * the cookie given at construction. It posts directly, without the TaskQueue wake that
 * AudioServiceBinder.postTask performs.
 */
package com.galratec.musicplayer.audioservice;

import app.audio.tasks.NotifyCookieTask;

import callback.CallbackBase;

public final class AudioServiceBinderCallback extends CallbackBase.Stub {
   public final AudioServiceBinder binder;
   public final Object cookie;

   public AudioServiceBinderCallback(AudioServiceBinder binder, Object cookie) {
      super();
      this.binder = binder;
      this.cookie = cookie;
   }

   @Override
   public final void notifyForeground(boolean result) {
      this.binder.mainTasks.post((Runnable)(new NotifyCookieTask(this.binder, this.cookie, result)));
   }
}
