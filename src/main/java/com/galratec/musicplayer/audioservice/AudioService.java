/*
 * Runs playback as an Android Service. onCreate builds its parts in dependency order: a wake lock
 * helper, the main CommandDispatcher, a TaskQueue for data work, the PlayerInfo track holder, a
 * registry of remote AudioServiceListener callbacks, the AudioServiceController, and two anonymous
 * listeners that PlayerController receives. Player events come back through those listeners, which
 * post updates to PlayerInfo's dispatcher and fan them out to every registered listener.
 * onStartCommand turns notification and media-button intents into player calls, onBind gives
 * clients a binder over the same objects, and onDestroy stops each worker.
 */
package com.galratec.musicplayer.audioservice;

import helpers.CallbackRegistry;
import helpers.WakeLockAction;

import app.checks.Checks;

import kotlin.Unit;

import G.RepeatModes;

import app.service.connector.ListenerTask;

import app.savedfiles.BroadcastRunnable;

import app.audio.service.AudioServiceListener;

import L0.ListenerHelpers;

import X2.NotificationController;

import R3.NotificationChannels;

import app.audio.tasks.MediaSessionManager;
import app.audio.tasks.PlayerInfo;
import app.audio.tasks.PlaylistNotifyTask;
import app.audio.tasks.PositionTask;
import app.audio.tasks.RemoteTask;
import app.audio.tasks.ServiceStopTask;
import app.audio.tasks.SpeedTask;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import audio.engine.AudioEventLoop;
import audio.engine.PlaybackPosition;
import audio.engine.PlayerControls;
import audio.engine.PlayerController;
import audio.engine.WakeupSignal;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import com.google.android.gms.internal.ads.TaskQueue;

import java.util.concurrent.locks.ReentrantLock;

import dispatch.CommandDispatcher;

import y.NotificationManagerWrapper;

public final class AudioService extends Service {
    // Read by the service tasks, like MainActivity.NONE; carries no state.
    public static final int defaultFlags = 0;

    /**
     * Assigned in onCreate, which Android runs before onStartCommand or onBind; shared by the
     * binder, the player and the media session.
     */
    public CommandDispatcher mainTasksHandler;
    public TaskQueue dataTasksHandler;
    public MediaSessionManager androidMediaSession;
    public CallbackRegistry<AudioServiceListener> activeConnectionsTracker;
    public PlayerInfo trackInfoHolder;
    public PlayerController player;
    public NotificationController notification;
    public WakeLockAction wakeLockAcquirer;
    public AudioServiceController serviceController;

    @Override
    public final void onCreate() {
        super.onCreate();
        wakeLockAcquirer = new WakeLockAction(this);
        mainTasksHandler = new CommandDispatcher();
        dataTasksHandler = new TaskQueue("AudioServiceData", 0);
        trackInfoHolder = new PlayerInfo(this, dataTasksHandler, mainTasksHandler);
        // The lambda reads notification when it runs, not when it is built, so it must not be
        // called before the NotificationController is assigned further down; it copies the boolean
        // into notification.playing and redraws.
        activeConnectionsTracker = new CallbackRegistry<>(mainTasksHandler, (Function1) (playing) -> {
            notification.playing = (Boolean) playing;
            notification.update();
            return Unit.INSTANCE;
        });
        
        Context applicationContext = this.getApplicationContext();
        // Throws with this text if the application context is null, rather than failing later
        // inside a collaborator.
        Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
        serviceController = new AudioServiceController(
                applicationContext,
                dataTasksHandler,
                mainTasksHandler,
                new PlaylistNotifyTask(this));

        // Receives player state from PlayerController. Each method pairs beginBroadcast with
        // finishBroadcast, because RemoteCallbackList throws IllegalStateException if a new
        // broadcast starts before the previous one has finished.
        AudioServiceNotifier controls = new AudioServiceNotifier() {
            @Override
            public final void updateState(int state, long position, boolean nextTrackDown) {
                // The position goes to PlayerInfo through its dispatcher first, and then
                // synchronously to each listener on the calling thread.
                trackInfoHolder.dispatcher.post(new PositionTask(trackInfoHolder, position, nextTrackDown));
                RemoteCallbackList callbacks = AudioService.this.activeConnectionsTracker.callbacks;
                int count = callbacks.beginBroadcast();
                for (int i = 0; i < count; i++) {
                    // Each listener gets its own try block, so a listener that throws is only
                    // logged; it neither stops the others nor skips finishBroadcast.
                    try {
                        AudioServiceListener listener = (AudioServiceListener) callbacks.getBroadcastItem(i);
                        if (listener != null) {
                            listener.onPositionChanged(state, position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                callbacks.finishBroadcast();
            }

            @Override
            public final void setPaused(boolean state) {
                // One boolean drives three things: the wake lock flag, a RemoteTask posted with
                // trackInfoHolder, and each listener's onShuffleChanged call.
                wakeLockAcquirer.setHeld(state);
                trackInfoHolder.dispatcher.post(new RemoteTask(trackInfoHolder, state));
                RemoteCallbackList callbacks = AudioService.this.activeConnectionsTracker.callbacks;
                int count = callbacks.beginBroadcast();
                for (int i = 0; i < count; i++) {
                    try {
                        AudioServiceListener listener = (AudioServiceListener) callbacks.getBroadcastItem(i);
                        if (listener != null) {
                            listener.onShuffleChanged(state);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                callbacks.finishBroadcast();
            }

            @Override
            public void setPosition(PlaybackPosition params) {
                // Follows the same pattern as updateState: a ListenerTask tagged 1 is posted with
                // trackInfoHolder, then ListenerHelpers.notifyPosition sends the parameters to
                // each listener.
                trackInfoHolder.dispatcher.post(new ListenerTask(1, trackInfoHolder, params));
                RemoteCallbackList callbacks = AudioService.this.activeConnectionsTracker.callbacks;
                int count = callbacks.beginBroadcast();
                for (int i = 0; i < count; i++) {
                    try {
                        AudioServiceListener listener = (AudioServiceListener) callbacks.getBroadcastItem(i);
                        if (listener != null) {
                            ListenerHelpers.notifyPosition(listener, params);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                callbacks.finishBroadcast();
            }

            @Override
            public void setRepeatMode(int mode) {
                // The check runs before the loop, so if it throws, no listener is called;
                // RepeatModes.fromValue then converts the mode again for each listener.
                Checks.checkIntParam("mode", mode);
                RemoteCallbackList callbacks = AudioService.this.activeConnectionsTracker.callbacks;
                int count = callbacks.beginBroadcast();
                for (int i = 0; i < count; i++) {
                    try {
                        AudioServiceListener listener = (AudioServiceListener) callbacks.getBroadcastItem(i);
                        if (listener != null) {
                            listener.onStateChanged(RepeatModes.fromValue(mode));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                callbacks.finishBroadcast();
            }

            // This method and the ones below it post nothing to PlayerInfo; they only broadcast to
            // the listeners.
            @Override
            public void setShuffle(boolean shuffle) {
                RemoteCallbackList callbacks = AudioService.this.activeConnectionsTracker.callbacks;
                int count = callbacks.beginBroadcast();
                for (int i = 0; i < count; i++) {
                    try {
                        AudioServiceListener listener = (AudioServiceListener) callbacks.getBroadcastItem(i);
                        if (listener != null) {
                            // onShuffleChanged carries the playing flag (setPaused above).
                            listener.onRepeatChanged(shuffle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                callbacks.finishBroadcast();
            }

            @Override
            public void skipToIndex(int mode) {
                // The int is forwarded unchanged to onSeekPositionChanged.
                RemoteCallbackList callbacks = AudioService.this.activeConnectionsTracker.callbacks;
                int count = callbacks.beginBroadcast();
                for (int i = 0; i < count; i++) {
                    try {
                        AudioServiceListener listener = (AudioServiceListener) callbacks.getBroadcastItem(i);
                        if (listener != null) {
                            listener.onSeekPositionChanged(mode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                callbacks.finishBroadcast();
            }

            @Override
            public void release() {
                // Does no work of its own beyond calling onStarted on each listener.
                RemoteCallbackList callbacks = AudioService.this.activeConnectionsTracker.callbacks;
                int count = callbacks.beginBroadcast();
                for (int i = 0; i < count; i++) {
                    try {
                        AudioServiceListener listener = (AudioServiceListener) callbacks.getBroadcastItem(i);
                        if (listener != null) {
                            listener.onStarted();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                callbacks.finishBroadcast();
            }
        };

        // Speed changes go only to PlayerInfo's dispatcher, and error reports go only to the
        // listeners.
        AudioServiceEvents engineEventListener = new AudioServiceEvents() {
            @Override
            public void onSpeedChanged(double speed) {
                trackInfoHolder.dispatcher.post(new SpeedTask(trackInfoHolder, speed));
            }

            @Override
            public void onError(int level, int volumeBarOffset, String volumeBarColor) {
                // The three values are packed into an ErrorNotifier and the broadcast is posted to
                // the main dispatcher, so it runs as a later task there instead of inside this
                // call.
                ErrorNotifier notifier = new ErrorNotifier(level, volumeBarOffset, volumeBarColor);
                mainTasksHandler.post(new BroadcastRunnable(AudioService.this, notifier));
            }
        };

        // Built only after both listeners exist, because it receives them together with the
        // controller and the main dispatcher.
        player = new PlayerController(applicationContext,
                mainTasksHandler,
                serviceController,
                controls,
                engineEventListener);
        notification = new NotificationController(this, trackInfoHolder);
        
        NotificationController service = notification;
        // The flag is set before the first update; onDestroy reads it to decide whether to leave
        // the foreground.
        service.foreground = true;
        // Notification channels exist only from API 26 (Android 8.0), so older versions skip this
        // setup.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannels.create(new NotificationManagerWrapper(this),
                    "AudioServiceNotification",
                    "Audio Service Channel");
        }

        service.update();
        // Created last because it needs both the player and the track info holder.
        androidMediaSession = new MediaSessionManager(this, mainTasksHandler, trackInfoHolder, player);

    }

    @Override
    public final void onDestroy() {
        androidMediaSession.mediaSession.c(false);
        // Clearing the flag first keeps stopForeground from running twice, and passing true also
        // removes the notification.
        if (notification.foreground) {
            notification.foreground = false;
            notification.service.stopForeground(true);
        }
        AudioEventLoop eventLoop = player.notifications;
        WakeupSignal signal = eventLoop.sync;
        ReentrantLock signalLock = signal.lock;
        // Condition.signalAll must be called while holding its lock. Clearing running under that
        // same lock lets a waiting event-loop thread wake up and see the stop.
        signalLock.lock();
        try {
            eventLoop.running = false;
            signal.condition.signalAll();
        } finally {
            signalLock.unlock();
        }
        // kill unregisters every listener and makes later register calls return false, so no
        // broadcast reaches a client after this point.
        activeConnectionsTracker.callbacks.kill();
        dataTasksHandler.quit();
        // Under the dispatcher's lock, running is cleared and a null token removes every pending
        // callback and message from its handler.
        ReentrantLock handlerLock = mainTasksHandler.lock;
        handlerLock.lock();
        try {
            mainTasksHandler.running = false;
            mainTasksHandler.handler.removeCallbacksAndMessages(null);
        } finally {
            handlerLock.unlock();
        }
        if (wakeLockAcquirer.held) {
            wakeLockAcquirer.held = false;
            PowerManager.WakeLock wakeLock = wakeLockAcquirer.wakeLock;
            // Releasing a reference-counted wake lock that is not held throws, so isHeld is
            // checked first.
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
        // Called last, after every worker has been stopped.
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // 2 is Service.START_NOT_STICKY, so the system does not recreate the service after
            // killing it unless a new start intent arrives; every path returns it.
            return 2;
        } else {
            // Hand a media button key event over to the media session's controller
            MediaSessionCompat mediaSession = androidMediaSession.mediaSession;
            // The media button event goes to the session's controller first. Its action matches no
            // case below, so the method then just returns.
            if (mediaSession != null && "android.intent.action.MEDIA_BUTTON".equals(intent.getAction())
                    && intent.hasExtra("android.intent.extra.KEY_EVENT")) {
                KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                MediaControllerCompat controller = mediaSession.b;
                if (keyEvent == null) {
                    // A MEDIA_BUTTON intent carrying a null key event throws here instead of
                    // dispatching.
                    throw new IllegalArgumentException("KeyEvent may not be null");
                }
                controller.a.a.dispatchMediaButtonEvent(keyEvent);
            }
            String action = intent.getAction();
            if (action == null) {
                return 2;
            } else {
                switch(action) {
                    case "com.galratec.audio.reverse.music.audio.player.PLAY":
                        // PlayerController.pause() starts playback and stop() pauses it.
                        player.pause();
                        break;
                    case "com.galratec.audio.reverse.music.audio.player.NEXT":
                        // NEXT and PREV differ only in the second argument: false for NEXT, true
                        // for PREV.
                        player.skip(player.acquireHandle(true), false, true, false);
                        break;
                    case "com.galratec.audio.reverse.music.audio.player.PREV":
                        player.skip(player.acquireHandle(true), true, true, false);
                        break;
                    case "com.galratec.audio.reverse.music.audio.player.PAUSE":
                        player.stop();
                        break;
                    case "com.galratec.audio.reverse.music.audio.player.QUIT":
                        // The stop is posted with this startId to run later on the main
                        // dispatcher; an unknown action does nothing.
                        mainTasksHandler.post(new ServiceStopTask(startId, 0, this));
                }

                return 2;
            }
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but every binder shares this service's dispatcher, queue,
        // registry, controller and player.
        return new AudioServiceBinder(mainTasksHandler, dataTasksHandler, activeConnectionsTracker, serviceController, player);
    }

    /** Player state events, fanned out to the bound listeners (PlayerController's clock). */
    public interface PlayerCallbacks extends PlayerControls {
    }

    /**
     * Adds no members; it gives a type name to onCreate's anonymous state listener.
     */
    public interface AudioServiceNotifier extends PlayerCallbacks {
    }

    /** Events of the audio thread: speed reports and effect state messages. */
    public interface EngineEvents extends events.EngineCallback {
        void onSpeedChanged(double speed);

        void onError(int level, int code, String json);
    }

    /**
     * Likewise adds nothing to EngineEvents; onCreate's engine listener implements it.
     */
    public interface AudioServiceEvents extends EngineEvents {
    }
}
