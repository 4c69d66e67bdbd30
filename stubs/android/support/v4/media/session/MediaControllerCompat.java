// Stand-in for AndroidX media-compat MediaControllerCompat (not served here): a.a is the framework
// MediaController of the session, through which media buttons reach the session's callback.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;

public final class MediaControllerCompat {
    public static final class MediaControllerImplApi21 {
        public final MediaController a;

        MediaControllerImplApi21(Context context, MediaSession.Token token) {
            this.a = new MediaController(context, token);
        }
    }

    public final MediaControllerImplApi21 a;

    public MediaControllerCompat(Context context, MediaSessionCompat session) {
        this.a = new MediaControllerImplApi21(context, session.a.a.getSessionToken());
    }
}
