// Stand-in for an AndroidX media-compat API 22 helper under its shrunk name f_2 (not served here):
// a(builder, extras) sets a framework playback state's extras.
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

public final class f_2 {
    private f_2() {
    }

    public static void a(PlaybackState.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
