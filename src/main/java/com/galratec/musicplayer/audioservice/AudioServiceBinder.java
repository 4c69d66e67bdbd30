/*
 * Serves the IAudioService binder interface by turning each incoming call into a Runnable task
 * that is handed to the shared CommandDispatcher. The binder thread only checks and maps arguments
 * and never changes player state itself. Every task goes through postTask, which calls wake on the
 * TaskQueue before it posts. Calls that take a collection type map the raw int so that 1 to 5 keep
 * their value and anything else becomes 0. A request that maps to 0 is dropped without reaching
 * the caller; setPlaybackMode logs it instead. Callback and listener arguments are checked for
 * null before a task is built.
 */
package com.galratec.musicplayer.audioservice;

import android.util.Log;

import app.audio.service.AudioCollectionTrackItemCallback;
import app.audio.service.AudioServiceListener;
import app.audio.service.IAudioService;
import app.audio.service.IAudioServiceCollectionMetadataCountCallback;
import app.audio.service.IAudioServiceCollectionMetadataItemCallback;
import app.audio.service.IAudioServiceCollectionTrackCountCallback;

import app.main.DeferredTask;

import ads.ServiceTask;

import app.audio.tasks.EffectUpdateTask;
import app.audio.tasks.RegisterCallbackTask;
import app.audio.tasks.RegisterPlaybackCallbackTask;
import app.audio.tasks.RegisterRemoteCallbackTask;
import app.audio.tasks.RegisterTrackCallbackTask;
import app.audio.tasks.SeekTask;
import app.audio.tasks.SetCollectionTypeTask;
import app.audio.tasks.SetEnabledTask;
import app.audio.tasks.SetPlayModeTask;
import app.audio.tasks.PlayTrackTask;
import app.audio.tasks.SetTitleTask;
import app.audio.tasks.ToggleTask;
import app.audio.tasks.UriParseTask;

import kotlin.jvm.internal.Intrinsics;

import audio.engine.PlayerController;

import com.google.android.gms.internal.ads.TaskQueue;

import app.media.library.PlaylistInfo;
import helpers.CallbackRegistry;
import callback.IBaseServiceCallback;
import utils.DensityUtils;
import validation.CollectionTypeValidator;
import dispatch.CommandDispatcher;

/**
 * Tasks are built with this binder and reach the dispatcher, queue, listeners, controller and
 * player through its public final fields, which are set once in the constructor.
 */
public final class AudioServiceBinder extends IAudioService.Stub {
   public final CommandDispatcher mainTasks;
   public final TaskQueue taskHandle;
   public final CallbackRegistry<AudioServiceListener> listeners;
   public final AudioServiceController controller;
   public final PlayerController store;

   public AudioServiceBinder(CommandDispatcher mainTasks, TaskQueue taskHandle, CallbackRegistry<AudioServiceListener> listeners, AudioServiceController controller, PlayerController store) {
      super();
      // Registers this object under the descriptor string, so queryLocalInterface in the same
      // process returns this instance directly instead of a proxy.
      this.attachInterface(this, "com.galratec.iservice.iaudioservice.IAudioService");
      this.mainTasks = mainTasks;
      this.taskHandle = taskHandle;
      this.listeners = listeners;
      this.controller = controller;
      this.store = store;
   }

   /**
    * Every method of this binder posts through here, so the wake call on the TaskQueue always
    * happens on the calling binder thread before the runnable is queued on the dispatcher.
    */
   public final void postTask(Runnable runnable) {
      this.taskHandle.wake(1 << 7);
      this.mainTasks.post(runnable);
   }

   @Override
   public final void stop() {
      this.postTask((Runnable)(new DeferredTask(1, this)));
   }

   @Override
   public final void queryMetadataItem(int type, int index, IAudioServiceCollectionMetadataItemCallback callback) {
      byte collectionType;
      switch(type) {
      case 1:
         collectionType = 1;
         break;
      case 2:
         collectionType = 2;
         break;
      case 3:
         collectionType = 3;
         break;
      case 4:
         collectionType = 4;
         break;
      case 5:
         collectionType = 5;
         break;
      default:
         collectionType = 0;
      }

      // validate also receives 0 for an unknown type; the early return follows it.
      CollectionTypeValidator.validate(collectionType);
      if (collectionType == 0) {
         return;
      }

      // The type is checked before the callback, so an invalid type returns even when the callback
      // is non-null.
      DensityUtils.requireNonNull(callback);
      if (callback == null) {
         return;
      }

      // The index is not range-checked here; RegisterPlaybackCallbackTask receives it as given.
      this.postTask((Runnable)(new RegisterPlaybackCallbackTask(this, collectionType, index, callback)));
   }

   @Override
   public final void queryMetadataCount(int type, IAudioServiceCollectionMetadataCountCallback callback) {
      byte collectionType;
      switch(type) {
      case 1:
         collectionType = 1;
         break;
      case 2:
         collectionType = 2;
         break;
      case 3:
         collectionType = 3;
         break;
      case 4:
         collectionType = 4;
         break;
      case 5:
         collectionType = 5;
         break;
      default:
         collectionType = 0;
      }

      CollectionTypeValidator.validate(collectionType);
      if (collectionType == 0) {
         return;
      }

      DensityUtils.requireNonNull(callback);
      if (callback == null) {
         return;
      }

      this.postTask((Runnable)(new RegisterRemoteCallbackTask(this, collectionType, callback)));
   }

   @Override
   public final void register(AudioServiceListener listener, IBaseServiceCallback callback) {
      DensityUtils.requireNonNull(listener);
      if (listener == null) {
         return;
      }

      DensityUtils.requireNonNull(callback);
      if (callback == null) {
         return;
      }

      this.postTask((Runnable)(new RegisterCallbackTask(this, listener, callback)));
   }

   @Override
   public final void pause() {
      this.postTask((Runnable)(new ServiceTask(1, this)));
   }

   @Override
   public final void skipNext() {
      this.postTask((Runnable)(new ToggleTask(0, this)));
   }

   @Override
   public final void setPlayMode(int playModeIndex) {
      // The index is passed on without any range check.
      this.postTask((Runnable)(new SetPlayModeTask(this, playModeIndex)));
   }

   @Override
   public final void seekTo(long position) {
      // The position goes to SeekTask unchanged; no bounds are checked on this side.
      this.postTask((Runnable)(new SeekTask(this, position)));
   }

   @Override
   public final void setNamedFlag(String trackUri, boolean flag) {
      // A null trackUri throws here, before any task is posted.
      Intrinsics.checkNotNullParameter(trackUri, "trackUri");
      this.postTask((Runnable)(new UriParseTask(0, trackUri, this)));
   }

   @Override
   public final void setItemField(int first, int second, String value) {
      // first, second and value are passed to SetTitleTask unchanged; value may be null as far as
      // this method is concerned.
      this.postTask((Runnable)(new SetTitleTask(this, first, second, value)));
   }

   @Override
   public final void playTrack(boolean enabled, int collectionType, long collectionId, int positionInCollection, long trackId) {
      this.postTask((Runnable)(new PlayTrackTask(collectionType, collectionId, this, trackId, positionInCollection)));
   }

   @Override
   public final void setPlaybackMode(int type) {
      byte collectionType;
      switch(type) {
      case 1:
         collectionType = 1;
         break;
      case 2:
         collectionType = 2;
         break;
      case 3:
         collectionType = 3;
         break;
      case 4:
         collectionType = 4;
         break;
      case 5:
         collectionType = 5;
         break;
      default:
         collectionType = 0;
      }

      if (collectionType == 0) {
         Log.e("AudioServiceBinder", "invalid collection type", (Throwable)(new Exception()));
      } else {
         this.postTask((Runnable)(new SetCollectionTypeTask(this, collectionType)));
      }
   }

   @Override
   public final void queryTrackCount(int type, long id, IAudioServiceCollectionTrackCountCallback callback) {
      byte collectionType;
      switch(type) {
      case 1:
         collectionType = 1;
         break;
      case 2:
         collectionType = 2;
         break;
      case 3:
         collectionType = 3;
         break;
      case 4:
         collectionType = 4;
         break;
      case 5:
         collectionType = 5;
         break;
      default:
         collectionType = 0;
      }

      PlaylistInfo playlist;
      if (collectionType == 0) {
         playlist = null;
      } else {
         playlist = new PlaylistInfo(collectionType, id);
      }

      DensityUtils.requireNonNull(playlist);
      if (playlist == null) {
         return;
      }

      DensityUtils.requireNonNull(callback);
      if (callback == null) {
         return;
      }

      this.postTask((Runnable)(new EffectUpdateTask(this, playlist, callback)));
   }

   @Override
   public final void queryTrackItem(int type, long id, int index, AudioCollectionTrackItemCallback callback) {
      byte collectionType;
      switch(type) {
      case 1:
         collectionType = 1;
         break;
      case 2:
         collectionType = 2;
         break;
      case 3:
         collectionType = 3;
         break;
      case 4:
         collectionType = 4;
         break;
      case 5:
         collectionType = 5;
         break;
      default:
         collectionType = 0;
      }

      PlaylistInfo playlist;
      if (collectionType == 0) {
         playlist = null;
      } else {
         playlist = new PlaylistInfo(collectionType, id);
      }

      DensityUtils.requireNonNull(playlist);
      if (playlist == null) {
         return;
      }

      DensityUtils.requireNonNull(callback);
      if (callback == null) {
         return;
      }

      this.postTask((Runnable)(new RegisterTrackCallbackTask(this, playlist, index, callback)));
   }

   @Override
   public final void setMuted(boolean muted) {
      // muted is forwarded to SetEnabledTask unchanged.
      this.postTask((Runnable)(new SetEnabledTask(muted, this)));
   }
}
