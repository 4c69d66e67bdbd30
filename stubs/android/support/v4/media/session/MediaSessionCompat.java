// Stand-in for AndroidX media-compat MediaSessionCompat (not served here), on the framework
// MediaSession. a is the session impl (c_2: a the framework session, e the remote controller
// callbacks, f the last playback state, e(callback, handler) sets the callback), b its controller;
// c(active) activates the session, d(metadata) publishes metadata. a_2 is the callback: b fast
// forward, d pause, e play, f rewind, g(pos) seek, h next, i previous, j stop.
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;
import android.os.RemoteCallbackList;
import android.support.v4.media.MediaMetadataCompat;

public class MediaSessionCompat {
    public abstract static class a_2 {
        public void b() {
        }

        public void d() {
        }

        public void e() {
        }

        public void f() {
        }

        public void g(long position) {
        }

        public void h() {
        }

        public void i() {
        }

        public void j() {
        }
    }

    public static class c_2 {
        public final MediaSession a;
        public final RemoteCallbackList<IMediaControllerCallback> e = new RemoteCallbackList<>();
        public PlaybackStateCompat f;

        c_2(Context context, String tag) {
            this.a = new MediaSession(context, tag);
        }

        public void e(final a_2 callback, Handler handler) {
            if (callback == null) {
                a.setCallback(null, handler);
                return;
            }
            // Only these eight actions reach the callback here. Other framework callbacks, such as
            // custom actions or play-from-media-id, get the framework defaults, whereas the
            // library's Callback forwards them as well.
            a.setCallback(new MediaSession.Callback() {
                @Override
                public void onFastForward() {
                    callback.b();
                }

                @Override
                public void onPause() {
                    callback.d();
                }

                @Override
                public void onPlay() {
                    callback.e();
                }

                @Override
                public void onRewind() {
                    callback.f();
                }

                @Override
                public void onSeekTo(long pos) {
                    callback.g(pos);
                }

                @Override
                public void onSkipToNext() {
                    callback.h();
                }

                @Override
                public void onSkipToPrevious() {
                    callback.i();
                }

                @Override
                public void onStop() {
                    callback.j();
                }
            }, handler);
        }
    }

    public final c_2 a;
    public final MediaControllerCompat b;

    public MediaSessionCompat(Context context, String tag, ComponentName mediaButtonReceiver, PendingIntent mediaButtonIntent) {
        this.a = new c_2(context, tag);
        // The ComponentName argument is ignored here. When no intent is given, the library builds
        // a media-button PendingIntent from that component or from a receiver it finds in the
        // manifest.
        if (mediaButtonIntent != null) {
            a.a.setMediaButtonReceiver(mediaButtonIntent);
        }
        this.b = new MediaControllerCompat(context, this);
    }

    public void c(boolean active) {
        a.a.setActive(active);
    }

    public void d(MediaMetadataCompat metadata) {
        a.a.setMetadata(metadata == null ? null : metadata.a());
    }
}
