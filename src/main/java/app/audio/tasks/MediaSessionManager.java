/*
 * Connects the player to a MediaSessionCompat. The constructor registers a session callback whose
 * handlers post seek, stop, pause and skip commands through the CommandDispatcher, builds a
 * media-button PendingIntent, and subscribes to PlayerInfo so that changes are mirrored into the
 * session. updateMetadata and updatePlaybackState both read the shared PlayerInfo snapshot.
 * updatePlaybackState reuses the one builder held in playbackState, sends each new state to
 * registered controller callbacks, and then hands a framework PlaybackState to the underlying
 * MediaSession. The constructor ends by pushing the initial state and metadata and then calling
 * c(true) on the session.
 */
package app.audio.tasks;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteCallbackList;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.IMediaControllerCallback;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.collection.SimpleArrayMap;
import androidx.media.session.MediaButtonReceiver;

import dispatch.CommandDispatcher;

import audio.engine.PlayerController;

import java.util.List;
import com.galratec.musicplayer.R;

public final class MediaSessionManager {
    public final CommandDispatcher dispatcher;
    public final PlayerInfo info;
    public final PlayerController playback;
    /**
     * This builder is never rebuilt. Every updatePlaybackState call reads from this same instance,
     * so anything set on it applies to every later published state.
     */
    public final PlaybackStateCompat.b_2 playbackState;
    public final MediaSessionCompat mediaSession;

    public MediaSessionManager(Service service, CommandDispatcher dispatcher, PlayerInfo info, PlayerController playback) {
        this.dispatcher = dispatcher;
        this.info = info;
        this.playback = playback;

        PlaybackStateCompat.b_2 stateBuilder = new PlaybackStateCompat.b_2();

        // The value 895 is stored once here. updatePlaybackState reads it back as the action value
        // of every state it builds.
        stateBuilder.b = 895L;
        this.playbackState = stateBuilder;

        MediaSessionCompat.a_2 callback = new MediaSessionCompat.a_2() {
            @Override
            public final void b() {
                MediaSessionManager s = MediaSessionManager.this;

                // The handler only posts work, so it returns at once, and the player call runs on
                // the dispatcher instead of inside the session callback.
                dispatcher.post(new Runnable() {
                    @Override
                    public final void run() {
                        PlayerController playback = s.playback;
                        // The target comes from the cached PlayerInfo.position, read when the
                        // Runnable runs. For example, a cached 12000 ms gives a seek to 17000 ms.
                        long position = s.info.position + 5000;
                        playback.engineState.player.seekTo(position);
                    }
                });
            }

            @Override
            public final void d() {
                MediaSessionManager s = MediaSessionManager.this;

                dispatcher.post(new Runnable() {
                    @Override
                    public final void run() {
                        PlayerController playback = s.playback;
                        playback.stop();
                    }
                });
            }

            @Override
            public final void e() {
                MediaSessionManager s = MediaSessionManager.this;

                dispatcher.post(new Runnable() {
                    @Override
                    public final void run() {
                        PlayerController playback = s.playback;
                        playback.pause();
                    }
                });
            }

            @Override
            public final void f() {
                MediaSessionManager s = MediaSessionManager.this;

                dispatcher.post(new Runnable() {
                    @Override
                    public final void run() {
                        PlayerController playback = s.playback;
                        // This mirrors the +5000 handler. A cached position of 12000 ms becomes a
                        // seek to 7000 ms.
                        long position = s.info.position - 5000;
                        playback.engineState.player.seekTo(position);
                    }
                });
            }

            @Override
            public final void g(long j) {
                MediaSessionManager s = MediaSessionManager.this;

                dispatcher.post(new Runnable() {
                    @Override
                    public final void run() {
                        PlayerController playback = s.playback;
                        // Seeks to exactly the value passed in j, with no offset applied.
                        playback.engineState.player.seekTo(j);
                    }
                });
            }

            @Override
            public final void h() {
                MediaSessionManager s = MediaSessionManager.this;

                dispatcher.post(new Runnable() {
                    @Override
                    public final void run() {
                        PlayerController playback = s.playback;
                        // Both skip handlers take a fresh handle from acquireHandle(true). They
                        // differ only in the second argument: false here and true in the next
                        // handler.
                        playback.skip(
                                playback.acquireHandle(true),
                                false,
                                true,
                                false
                        );
                    }
                });
            }

            @Override
            public final void i() {
                MediaSessionManager s = MediaSessionManager.this;

                dispatcher.post(new Runnable() {
                    @Override
                    public final void run() {
                        PlayerController playback = s.playback;
                        playback.skip(
                                playback.acquireHandle(true),
                                true,
                                true,
                                false
                        );
                    }
                });
            }

            @Override
            public final void j() {
                MediaSessionManager s = MediaSessionManager.this;

                dispatcher.post(new Runnable() {
                    @Override
                    public final void run() {
                        PlayerController playback = s.playback;
                        // Stops and then rewinds to 0, so the player ends stopped at the start
                        // rather than stopped at its current position as in the stop-only handler.
                        playback.stop();
                        playback.engineState.player.seekTo(0);
                    }
                });
            }
        };

        // The same ComponentName is used for the broadcast intent and for the session constructor,
        // so media-button broadcasts from this PendingIntent target MediaButtonReceiver.
        ComponentName componentName = new ComponentName(service, MediaButtonReceiver.class);

        PendingIntent mediaButtonPendingIntent;

        // Flags required for API 31+
        int flags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_MUTABLE
                : 0;
        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setComponent(componentName);
        // Request code 0 with an equal intent matches any existing PendingIntent under the
        // platform's matching rules. Below API 31 the flags are 0, which leaves the PendingIntent
        // mutable by default.
        mediaButtonPendingIntent =
                PendingIntent.getBroadcast(
                        service, /* requestCode= */ 0, mediaButtonIntent, flags);

        this.mediaSession = new MediaSessionCompat(service, service.getString(
                R.string.media_session_tag),
                componentName,
                mediaButtonPendingIntent);
        MediaSessionCompat.c_2 sessionImpl = this.mediaSession.a;
        // new Handler() with no arguments binds to the Looper of the thread running this
        // constructor. The constructor must therefore run on a Looper thread, and the callback
        // handlers above are delivered on that thread.
        sessionImpl.e(callback, new Handler());

        MediaSession sessionImpl2 = sessionImpl.a;

        // These settings go straight to the framework MediaSession held by the compat
        // implementation, and the media-button PendingIntent is set on it a second time here.
        sessionImpl2.setFlags(3);
        sessionImpl2.setMediaButtonReceiver(mediaButtonPendingIntent);

        sessionImpl.getClass();
        MediaSession sessionImpl3 = sessionImpl.a;

        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        // Local playback is configured with AudioAttributes built from a legacy stream type, so
        // the session reports local volume handling rather than a remote volume provider.
        builder.setLegacyStreamType(3);
        sessionImpl3.setPlaybackToLocal(builder.build());

        // Speed and playing changes go to updatePlaybackState, and track changes go to
        // updateMetadata. Position changes republish state only when schedule is true;
        // PositionTask passes its seeking flag as schedule, so plain position ticks publish
        // nothing.
        PlayerInfo.PlayerInfoListener infoListener = new PlayerInfo.PlayerInfoListener() {
            @Override
            public final void onSpeedChanged(PlayerInfo playerInfo) {
                updatePlaybackState(playerInfo);
            }

            @Override
            public final void onPositionChanged(PlayerInfo info, boolean schedule) {
                if (schedule) {
                    updatePlaybackState(info);
                }
            }

            @Override
            public final void onInfoChanged(PlayerInfo info) {
                updateMetadata(info);
            }

            @Override
            public final void onPlayingChanged(PlayerInfo playerInfo) {
                updatePlaybackState(playerInfo);
            }
        };

        info.listeners.add(infoListener);

        // This initial push gives the session a state and metadata before c(true) is called, even
        // if PlayerInfo never changes afterwards.
        updatePlaybackState(info);

        updateMetadata(info);

        boolean b = true;

        MediaSessionCompat mediaSessionCompat = this.mediaSession;

        mediaSessionCompat.c(b);
    }

    /**
     * Without track info the session's d method receives null. Otherwise the metadata is assembled
     * from artist, title, duration and artwork and handed to d.
     */
    public final void updateMetadata(PlayerInfo playerInfo) {
        if (!playerInfo.hasInfo) {
            this.mediaSession.d(null);
        } else {
            MediaMetadataCompat metadata;

            MediaMetadataCompat.b_2 builder = new MediaMetadataCompat.b_2();

            String artist = playerInfo.artist;

            builder.b("android.media.metadata.ARTIST", artist);

            String title = playerInfo.title;

            builder.b("android.media.metadata.TITLE", title);

            long duration = playerInfo.duration;

            // The static key table is checked before the duration is written. If it lists the
            // duration key with a non-zero type, an IllegalArgumentException is thrown; otherwise
            // the long is put directly into the builder's bundle.
            SimpleArrayMap arrayMap = MediaMetadataCompat.h;

            boolean mcontains = arrayMap.containsKey("android.media.metadata.DURATION");
            boolean b = mcontains
                    && ((Integer) arrayMap.getOrDefault("android.media.metadata.DURATION", null)).intValue() != 0;

            if (b) {
                throw new IllegalArgumentException("The android.media.metadata.DURATION key cannot be used to put a long");
            }

            Bundle mBundle = builder.a;
            mBundle.putLong("android.media.metadata.DURATION", duration);

            Bitmap artwork = playerInfo.artwork;

            builder.a("android.media.metadata.ALBUM_ART", artwork);

            // The metadata is built directly from the builder's own bundle object instead of
            // through a separate build step.
            metadata = new MediaMetadataCompat(mBundle);

            MediaSessionCompat mediaSessionCompat = this.mediaSession;

            mediaSessionCompat.d(metadata);
        }
    }

    /**
     * Builds a new PlaybackStateCompat from PlayerInfo and stores it on the compat implementation,
     * then sends it to every registered controller callback. It then converts the state once into
     * a framework PlaybackState and sets that on the framework MediaSession.
     */
    public final void updatePlaybackState(
            PlayerInfo playerInfo
    ) {
        // Only two state codes are produced: the second when playing is true, the first otherwise.
        int state = 2;

        if (playerInfo.playing) {
            state = 3;
        }

        long newPosition = playerInfo.position;

        // Negative positions are clamped to zero. For example, -3000 ms is published as 0, while
        // 42000 ms stays 42000.
        long t = Math.max(0, newPosition);

        PlaybackStateCompat.b_2 b2 = this.playbackState;

        double speed = playerInfo.speed;
        // Speed is narrowed from double to float for the state, so 1.0 stays exactly 1.0f.
        float newSpeed = (float) speed;

        b2.getClass();

        // The update time uses elapsedRealtime, the clock base that session controllers combine
        // with position and speed to estimate the current position between updates.
        long latestElapsedSinceSystemBoot = SystemClock.elapsedRealtime();

        b2.getClass();
        b2.getClass();
        b2.getClass();
        b2.getClass();

        long action = b2.b;

        // Apart from state, position, speed, action and update time, the remaining arguments are
        // constants or are carried over from the shared builder's a and c fields.
        PlaybackStateCompat compatState = new PlaybackStateCompat(state, t, 0L, newSpeed, action, 0, null,
                latestElapsedSinceSystemBoot, b2.a, b2.c,
                null);

        MediaSessionCompat.c_2 cImpl = this.mediaSession.a;

        cImpl.f = compatState;

        RemoteCallbackList<IMediaControllerCallback> mCallbacks = cImpl.e;

        // Broadcast walks from the last registered callback down to index 0. An exception from
        // one callback is ignored so the others still receive the state.
        int index = mCallbacks.beginBroadcast() - 1;

        while (-1 < index) {
            int n = index--;
            IMediaControllerCallback callback = mCallbacks.getBroadcastItem(n);

            try {
                callback.onPlaybackStateChanged(compatState);
            } catch (Exception ignored) {
            }
        }
        // finishBroadcast must follow every beginBroadcast. Because the loop catches Exception
        // from each callback, a failing controller does not skip this call.
        mCallbacks.finishBroadcast();

        PlaybackState stateObj = compatState.q;

        // The framework object is built only when the compat state has none stored in q, and it is
        // written back to q so later conversions of the same state reuse it.
        if (stateObj == null) {
            PlaybackState.Builder stateObj1 = new PlaybackState.Builder();

            int newCode = compatState.f;
            t = compatState.g;

            long lastPositionUpdateTime = compatState.m;
            double playbackSpeed = compatState.i;

            stateObj1.setState(newCode, t, (float) playbackSpeed, lastPositionUpdateTime);

            long bufferedPosition = compatState.h;

            stateObj1.setBufferedPosition(bufferedPosition);

            long actions = compatState.j;

            stateObj1.setActions(actions);

            CharSequence errorMessage = compatState.l;

            stateObj1.setErrorMessage(errorMessage);

            List customActions = compatState.n;

            // Each custom action reuses its stored framework action when one exists. Otherwise one
            // is built from its f, g and h values plus its extras bundle.
            for (PlaybackStateCompat.CustomAction customAction : (Iterable<PlaybackStateCompat.CustomAction>) customActions) {

                PlaybackState.CustomAction stateObj2 = customAction.j;

                if (stateObj2 == null) {
                    PlaybackState.CustomAction.Builder actionObj = new PlaybackState.CustomAction.Builder(customAction.f, customAction.g, customAction.h);

                    Bundle customExtras = customAction.i;

                    actionObj.setExtras(customExtras);

                    stateObj2 = actionObj.build();
                }

                stateObj1.addCustomAction(stateObj2);
            }

            long activeQueueItemId = compatState.o;

            stateObj1.setActiveQueueItemId(activeQueueItemId);

            // This extra step runs only on API 22 and above and passes the compat state's p value
            // to a helper.
            if (Build.VERSION.SDK_INT >= 22) {
                android.support.v4.media.session.f_2.a(stateObj1, compatState.p);
            }

            stateObj = stateObj1.build();
            compatState.q = stateObj;
        }

        PlaybackState mState = stateObj;

        MediaSession mFwk = cImpl.a;

        // The framework session receives the same snapshot that was already broadcast to the
        // compat-level callbacks above.
        mFwk.setPlaybackState(mState);
    }
}
