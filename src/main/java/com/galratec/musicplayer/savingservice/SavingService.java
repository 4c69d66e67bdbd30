/*
 * Runs saving requests as an Android Service that is both started and bound. onCreate builds its
 * collaborators in order: a CommandDispatcher, then a SavingManager whose finished callback clears
 * stored requests and restarts the service, then a client callback registry, then a held wake
 * lock, and last a SavedFilesManager whose listener posts token, progress, stop and completion
 * events to the dispatcher. onStartCommand turns intent actions into work: queueing a JSON
 * request, persisting URI permissions or cancelling. onBind gives the shared objects to a
 * SavingServiceBinder, and onDestroy stops the worker, clients, database, dispatcher, notification
 * and wake lock.
 */
package com.galratec.musicplayer.savingservice;

import app.savedfiles.SavingManager;
import app.savedfiles.ClearLambda;
import app.savedfiles.InsertRequestLambda;

import cleanup.ReleaseLambda;

import requests.PurchasesResult;
import requests.SaveRequestHolder;
import app.saving.SavingRequestData;

import app.service.connector.ClientActionTask;

import app.audio.tasks.NotificationTask;

import app.functional.Function1;
import app.functional.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import audio.engine.WakeupSignal;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

import androidx.core.app.NotificationManagerCompat;

import R3.NotificationChannels;

import app.service.NoOpRunnable;
import app.service.ProgressNotifier;
import app.service.ProgressState;
import app.service.StopServiceRunnable;
import app.service.TimedValueRunnable;
import app.service.SavingServiceBinder;

import app.notification.ProgressNotification;

import helpers.CallbackRegistry;
import helpers.WakeLockAction;

import app.saving.ClientCallback;

import ads.ServiceTask;

import kotlin.Unit;

import utils.DensityUtils;

import dispatch.CommandDispatcher;

public final class SavingService extends Service {
   public static final int defaultId;
   /**
    * Null until onCreate. Every reader goes through throwUninitializedPropertyAccessException, so
    * any use before onCreate throws instead of silently doing nothing.
    */
   public CommandDispatcher mainTasksHandler;
   public SavedFilesManager serviceBinder;
   /**
    * Replaced with a new Object by cancelTasks and notifyTaskAdded. Only cancelTasks and the
    * finished callback pass the new value to SavedFilesManager through updateToken.
    */
   public Object taskToken;
   public WakeLockAction wakeLockAcquirer;
   /**
    * Built in the constructor, so it exists before onCreate. Its two lambdas read mainTasksHandler
    * and activeConnectionsTracker only when called, and they throw if they run before onCreate.
    */
   public final ProgressState progressTracker;
   public ProgressNotification progressNotification;
   public CallbackRegistry<ClientCallback> activeConnectionsTracker;
   public SavingManager scheduler;
   public boolean running;

   public SavingService() {
      this.taskToken = new Object();
      Function1 postToMain = new PostToMainTasks();
      Function2 broadcast = new BroadcastProgress();
      this.progressTracker = new ProgressState(postToMain, broadcast);
   }

   /**
    * Runs for the CHECK action in this order: replace the token and push it to SavedFilesManager,
    * clear stored requests through the database, then post a ClientActionTask carrying
    * SavingServiceStopAction. A null binder or scheduler is skipped, but a missing dispatcher
    * throws.
    */
   public final void cancelTasks() {
      Object token = this.taskToken = new Object();
      SavedFilesManager binder = this.serviceBinder;
      if (binder != null) {
         binder.updateToken(token);
      }

      SavingManager manager = this.scheduler;
      if (manager != null) {
         NoOpRunnable callback = new NoOpRunnable();
         manager.withDatabase(new ClearLambda(manager, callback));
      }

      SavingServiceStopAction stopAction = SavingServiceStopAction.INSTANCE;
      CommandDispatcher dispatcher = this.mainTasksHandler;
      if (dispatcher == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mainTasksHandler");
      }

      dispatcher.post((Runnable)(new ClientActionTask(4, this, (Function1)stopAction)));
   }

   /**
    * Sends an explicit HAS_TASK intent to this same service, which onStartCommand answers with
    * START_STICKY. The new token is not pushed to SavedFilesManager here; a caller that needs that
    * calls updateToken afterwards, as onFinished does.
    */
   public final void notifyTaskAdded() {
      this.taskToken = new Object();
      Intent intent = new Intent("com.galratec.audio.reverse.music.audio.player.HAS_TASK");
      intent.setComponent(new ComponentName(this.getApplicationContext(), SavingService.class));
      this.startService(intent);
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      this.running = true;
      this.wakeLockAcquirer = new WakeLockAction((Context)this);
      this.progressNotification = new ProgressNotification(this);
      this.progressNotification.enabled = true;
      // Notification channels exist only from API 26, so older devices skip creating one.
      if (Build.VERSION.SDK_INT >= 26) {
         NotificationChannels.create(new NotificationManagerCompat((Context)this), "SavingServiceNotification", "Saving Service Channel");
      }

      CommandDispatcher dispatcher = this.mainTasksHandler = new CommandDispatcher();
      // When SavingManager reports it has finished, the callback clears stored requests, posts
      // SavingServiceDisconnectAction and restarts through notifyTaskAdded. Only after that does
      // it push taskToken, so SavedFilesManager receives the token that notifyTaskAdded just
      // created.
      SavingManager.Callback finishedCallback = new SavingManager.Callback() {
         @Override
         public final void onFinished() {
            SavingService service = SavingService.this;
            SavingManager manager = service.scheduler;
            if (manager != null) {
               NoOpRunnable callback = new NoOpRunnable();
               manager.withDatabase(new ClearLambda(manager, callback));
            }

            SavingServiceDisconnectAction disconnectAction = SavingServiceDisconnectAction.INSTANCE;
            CommandDispatcher mainTasks = service.mainTasksHandler;
            if (mainTasks == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mainTasksHandler");
            }

            mainTasks.post((Runnable)(new ClientActionTask(4, service, (Function1)disconnectAction)));
            service.notifyTaskAdded();
            SavedFilesManager binder = service.serviceBinder;
            if (binder != null) {
               binder.updateToken(service.taskToken);
            }

         }
      };
      // Built after the dispatcher because the scheduler takes it as a constructor argument.
      this.scheduler = new SavingManager((Context)this, dispatcher, finishedCallback);
      CommandDispatcher mainTasks = this.mainTasksHandler;
      if (mainTasks == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mainTasksHandler");
      }

      SavingServiceBooleanSink sink = SavingServiceBooleanSink.INSTANCE;
      // The registry posts through mainTasks and is given SavingServiceBooleanSink, which discards
      // the boolean it receives.
      this.activeConnectionsTracker = new CallbackRegistry<>(mainTasks, sink);
      final WakeLockAction wakeLock = this.wakeLockAcquirer;
      if (wakeLock == null) {
         Intrinsics.throwUninitializedPropertyAccessException("wakeLockAcquirer");
      }

      // Held from creation onward; onDestroy is the only place in this class that releases it.
      wakeLock.setHeld(true);
      SavedFilesManager binder = this.serviceBinder;
      if (binder != null) {
         // Blocks until the saving worker reports that it has started.
         ReentrantLock lock = binder.queue.lock;
         lock.lock();
         try {
            while (!binder.isRunning) {
               WakeupSignal signal = binder.queue;
               try {
                  signal.condition.await();
               } catch (InterruptedException e) {
                  // An interrupt is only printed and the loop waits again, so the loop exits only
                  // once isRunning is true.
                  e.printStackTrace();
               }
            }
         } finally {
            lock.unlock();
         }
      }

      Handler handler = new Handler(Looper.getMainLooper());
      // Captures the initial token; later tokens reach SavedFilesManager only through updateToken.
      Object token = this.taskToken;
      SavedFilesManager.Listener listener = new SavedFilesManager.Listener() {
         @Override
         public final void onTokenChanged(Object token, boolean active) {
            Intrinsics.checkNotNullParameter(token, "token");
            SavingService service = SavingService.this;
            CommandDispatcher mainTasks = service.mainTasksHandler;
            if (mainTasks == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mainTasksHandler");
            }

            mainTasks.post(new StopServiceRunnable(wakeLock, active, token, service));
         }

         @Override
         public final void onProgress(SaveRequestHolder request, double progress) {
            Intrinsics.checkNotNullParameter(request, "request");
            SavingService service = SavingService.this;
            ProgressState tracker = service.progressTracker;
            TimedValueRunnable update = new TimedValueRunnable(tracker, request.id, progress);
            tracker.poster.invoke(update);
            CommandDispatcher mainTasks = service.mainTasksHandler;
            if (mainTasks == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mainTasksHandler");
            }

            mainTasks.post(new ProgressNotifier(service, request, progress));
         }

         @Override
         public final void onRequestStopped(SaveRequestHolder request) {
            Intrinsics.checkNotNullParameter(request, "request");
            SavingService service = SavingService.this;
            CommandDispatcher mainTasks = service.mainTasksHandler;
            if (mainTasks == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mainTasksHandler");
            }

            mainTasks.post(new ServiceTask(4, service));
            // A cancelled save's progress notification closes too; it is not listed as finished.
            mainTasks.post(() -> new NotificationManagerCompat(service).b.cancel(null, 101));
         }

         @Override
         public final void onRequestCompleted(SaveRequestHolder request) {
            Intrinsics.checkNotNullParameter(request, "request");
            SavingService service = SavingService.this;
            CommandDispatcher mainTasks = service.mainTasksHandler;
            if (mainTasks == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mainTasksHandler");
            }

            mainTasks.post(new ServiceTask(4, service));
            CommandDispatcher laterTasks = service.mainTasksHandler;
            if (laterTasks == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mainTasksHandler");
            }

            laterTasks.post(new NotificationTask(1, service, request));
         }
      };
      // Assigned last, once the listener and the main-looper Handler exist; until then, code in
      // this class that reads serviceBinder finds null.
      this.serviceBinder = new SavedFilesManager((Context)this, handler, token, listener);
   }

   @Override
   public final void onDestroy() {
      // Shutdown first wakes the worker: under the queue lock, active is set to false and every
      // thread waiting on the condition is signalled, so it can see the change.
      this.running = false;
      SavedFilesManager binder = this.serviceBinder;
      if (binder != null) {
         WakeupSignal signal = binder.queue;
         ReentrantLock lock = signal.lock;
         lock.lock();
         try {
            binder.active.set(false);
            signal.condition.signalAll();
         } finally {
            lock.unlock();
         }
      }

      CallbackRegistry<ClientCallback> tracker = this.activeConnectionsTracker;
      if (tracker == null) {
         Intrinsics.throwUninitializedPropertyAccessException("activeConnectionsTracker");
      }

      // RemoteCallbackList.kill unregisters every client callback, and register calls made
      // afterwards fail.
      tracker.callbacks.kill();
      SavingManager manager = this.scheduler;
      if (manager != null) {
         manager.withDatabase(new ReleaseLambda(1, manager));
      }

      CommandDispatcher dispatcher = this.mainTasksHandler;
      if (dispatcher == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mainTasksHandler");
      }

      // Under the dispatcher lock, running is cleared and removeCallbacksAndMessages(null) drops
      // every pending runnable and message on its handler, so queued work does not run after
      // destruction.
      ReentrantLock dispatcherLock = dispatcher.lock;
      dispatcherLock.lock();
      try {
         dispatcher.running = false;
         dispatcher.handler.removeCallbacksAndMessages(null);
      } finally {
         dispatcherLock.unlock();
      }

      ProgressNotification notification = this.progressNotification;
      if (notification == null) {
         Intrinsics.throwUninitializedPropertyAccessException("progressNotification");
      }

      if (notification.enabled) {
         notification.enabled = false;
      }

      WakeLockAction wakeLock = this.wakeLockAcquirer;
      if (wakeLock == null) {
         Intrinsics.throwUninitializedPropertyAccessException("wakeLockAcquirer");
      }

      // Releases only when isHeld is true, because releasing a wake lock that is not held throws.
      if (wakeLock.held) {
         wakeLock.held = false;
         PowerManager.WakeLock heldLock = wakeLock.wakeLock;
         if (heldLock.isHeld()) {
            heldLock.release();
         }
      }

      super.onDestroy();
   }

   @Override
   public final int onStartCommand(Intent intent, int flags, int startId) {
      try {
         int result = 1;
         if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
               switch(action.hashCode()) {
               case -1224656808:
                  if (action.equals("com.galratec.audio.reverse.music.audio.player.TAKE_READ_PERMISSION")) {
                     Uri data = intent.getData();
                     // A missing data URI is ignored; otherwise its permission is persisted with
                     // mode 1.
                     if (data != null) {
                        (new PurchasesResult((Context)this)).persistUriPermission(1, data);
                     }
                  }
                  break;
               case -1227184094:
                  // Starting the service is all this action needs.
                  if (action.equals("com.galratec.audio.reverse.music.audio.player.HAS_TASK")) {
                  }
                  break;
               case 1690809353:
                  // Reads the requestData extra as JSON. A missing extra or unparseable JSON
                  // leaves item null, so nothing is inserted and notifyTaskAdded is not called.
                  if (action.equals("com.galratec.audio.reverse.music.audio.player.ADD_ITEM")) {
                     SavingRequestData item = null;
                     BaseBundle extras = intent.getExtras();
                     String requestData;
                     if (extras != null) {
                        requestData = extras.getString("requestData");
                     } else {
                        requestData = null;
                     }

                     DensityUtils.requireNonNull(requestData);
                     if (requestData != null) {
                        JSONObject json;
                        try {
                           json = new JSONObject(requestData);
                        } catch (Throwable e) {
                           e.printStackTrace();
                           json = null;
                        }

                        if (json != null) {
                           int type = json.optInt("type", 0);
                           // Only type 2 uses the intent's data URI: its permission is persisted
                           // with mode 2 and its string form is stored under target_uri. Type 1, a
                           // missing type (optInt returns 0) and any other value leave the JSON as
                           // it is.
                           if (type != 1) {
                              if (type == 2) {
                                 Uri data = intent.getData();
                                 if (data != null) {
                                    (new PurchasesResult((Context)this)).persistUriPermission(2, data);
                                    // json.put declares the checked JSONException; the catch
                                    // around the whole method rethrows it through sneakyThrow.
                                    json.put("target_uri", data.toString());
                                 }
                              }
                           }

                           long createdAt = System.currentTimeMillis();
                           String serialized = null;
                           try {
                              serialized = json.toString();
                           } catch (Throwable e) {
                              e.printStackTrace();
                           }

                           // If serializing fails, the request is still stored, with an empty
                           // payload.
                           if (serialized == null) {
                              serialized = "";
                           }

                           item = new SavingRequestData(0L, 2, createdAt, serialized, "");
                        }
                     }

                     if (item != null) {
                        SavingManager manager = this.scheduler;
                        if (manager != null) {
                           // The insert is handed to the database, and notifyTaskAdded runs even
                           // when scheduler is null.
                           manager.withDatabase(new InsertRequestLambda(item, manager));
                        }

                        this.notifyTaskAdded();
                     }
                  }
                  break;
               case -671394832:
                  if (action.equals("com.galratec.audio.reverse.music.audio.player.CHECK")) {
                     this.cancelTasks();
                  }
                  break;
               case 432181835:
                  if (action.equals("com.galratec.audio.reverse.music.audio.player.NO_TASK")) {
                     result = 2;
                  }
                  break;
               default:
               }
            }
         }

         return result;
      } catch (Throwable thrown) {
         // The caught Throwable reaches the caller as it is, not wrapped. sneakyThrow never
         // returns, so the throw keyword here only lets the method end.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final IBinder onBind(Intent intent) {
      CommandDispatcher dispatcher = this.mainTasksHandler;
      if (dispatcher == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mainTasksHandler");
      }

      CallbackRegistry<ClientCallback> tracker = this.activeConnectionsTracker;
      if (tracker == null) {
         Intrinsics.throwUninitializedPropertyAccessException("activeConnectionsTracker");
      }

      SavingManager manager = this.scheduler;
      Intrinsics.checkNotNull(manager);
      SavedFilesManager binder = this.serviceBinder;
      Intrinsics.checkNotNull(binder);
      return (IBinder)(new SavingServiceBinder(dispatcher, tracker, manager, binder, this.progressTracker));
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      defaultId = 0;
   }

   /**
    * First function given to progressTracker; it posts any non-null Runnable to mainTasksHandler
    * and returns Unit.
    */
   private final class PostToMainTasks extends Lambda implements Function1 {
      PostToMainTasks() {
         super(1);
      }

      @Override
      public final Object invoke(Object value) {
         Runnable runnable = (Runnable)value;
         Intrinsics.checkNotNullParameter(runnable, "it");
         CommandDispatcher dispatcher = SavingService.this.mainTasksHandler;
         if (dispatcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainTasksHandler");
         }

         dispatcher.post(runnable);
         return Unit.INSTANCE;
      }
   }

   /**
    * Second function given to progressTracker. Its arguments arrive boxed, as a Number read as the
    * long request id and a Number read as the double progress. Each registered ClientCallback gets
    * onProgress(id, progress).
    */
   private final class BroadcastProgress extends Lambda implements Function2 {
      BroadcastProgress() {
         super(2);
      }

      @Override
      public final Object invoke(Object first, Object second) {
         long id = ((Number)first).longValue();
         double progress = ((Number)second).doubleValue();
         CallbackRegistry<ClientCallback> tracker = SavingService.this.activeConnectionsTracker;
         if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activeConnectionsTracker");
         }

         RemoteCallbackList callbacks = tracker.callbacks;
         // beginBroadcast takes a snapshot count and must be paired with finishBroadcast. Catching
         // each callback's exception keeps one failing client from skipping the others or leaving
         // the broadcast open.
         int count = callbacks.beginBroadcast();

         for(int index = 0; index < count; ++index) {
            try {
               ClientCallback callback = (ClientCallback)callbacks.getBroadcastItem(index);
               if (callback != null) {
                  callback.onProgress(id, progress);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         callbacks.finishBroadcast();
         return Unit.INSTANCE;
      }
   }
}
