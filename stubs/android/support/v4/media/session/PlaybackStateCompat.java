// Stand-in for AndroidX media-compat PlaybackStateCompat (not served here): the values of a
// playback state, with q the framework PlaybackState built from them. Shrunk fields: f state,
// g position, h buffered position, i speed, j actions, k error code, l error message, m update
// time, n custom actions, o active queue item id, p extras. b_2 is the builder (a custom actions,
// b actions, c active queue item id).
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class PlaybackStateCompat {
    public final int f;
    public final long g;
    public final long h;
    public final float i;
    public final long j;
    public final int k;
    public final CharSequence l;
    public final long m;
    public final List<CustomAction> n;
    public final long o;
    public final Bundle p;
    /**
     * Nothing here builds q, so it stays null until a caller sets it. The library's
     * getPlaybackState() builds the framework state on first use.
     */
    public PlaybackState q;

    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions, int errorCode,
            CharSequence errorMessage, long updateTime, List<CustomAction> customActions, long activeItemId, Bundle extras) {
        this.f = state;
        this.g = position;
        this.h = bufferedPosition;
        this.i = speed;
        this.j = actions;
        this.k = errorCode;
        this.l = errorMessage;
        this.m = updateTime;
        this.n = new ArrayList<>(customActions);
        this.o = activeItemId;
        this.p = extras;
    }

    /** A custom action: f action, g name, h icon, i extras, j the framework action once built. */
    public static final class CustomAction {
        public final String f;
        public final CharSequence g;
        public final int h;
        public final Bundle i;
        /**
         * Also left null here, while the library builds it on demand in getCustomAction().
         */
        public PlaybackState.CustomAction j;

        public CustomAction(String action, CharSequence name, int icon, Bundle extras) {
            this.f = action;
            this.g = name;
            this.h = icon;
            this.i = extras;
        }
    }

    public static final class b_2 {
        public final ArrayList<CustomAction> a = new ArrayList<>();
        public long b;
        public long c = -1;
    }
}
