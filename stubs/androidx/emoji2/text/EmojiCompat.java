// Stand-in for AndroidX emoji2 EmojiCompat (not served here). No emoji font is bundled here, so
// the platform font draws emoji: the instance (j) is made on first use (get()) and is loaded at
// once (getLoadState() == 1, LOAD_STATE_SUCCEEDED); process(text, start, end) leaves the text as
// it is; registerInitCallback(callback) runs the callback's onInitialized on the main thread, as
// loading has finished. e.c.a is the loaded metadata list: with no font it is an empty table, so
// it has no version field. j, e, c, a and the classes a_2, b_2 are the library's own members,
// under their shrunk names.
package androidx.emoji2.text;

import app.media.bitstream.BitReader;

import android.os.Handler;
import android.os.Looper;

public class EmojiCompat {
    public abstract static class InitCallback {
        public void onInitialized() {
        }
    }

    public static final class a_2 {
        public final b_2 c = new b_2();
    }

    public static final class b_2 {
        public final BitReader a = new BitReader();
    }

    public static volatile EmojiCompat j;
    public final a_2 e = new a_2();
    private static final Object LOCK = new Object();

    /**
     * The instance is made on first call, whereas AndroidX get() throws IllegalStateException
     * until init has been called.
     */
    public static EmojiCompat get() {
        if (j == null) {
            synchronized (LOCK) {
                if (j == null) {
                    j = new EmojiCompat();
                }
            }
        }
        return j;
    }

    public int getLoadState() {
        return 1;
    }

    public CharSequence process(CharSequence text, int start, int end) {
        if (text != null && (start < 0 || end < start || end > text.length())) {
            throw new IllegalArgumentException("start " + start + " end " + end + " outside text");
        }
        return text;
    }

    public void registerInitCallback(final InitCallback callback) {
        if (callback == null) {
            throw new NullPointerException("initCallback cannot be null");
        }
        new Handler(Looper.getMainLooper()).post(callback::onInitialized);
    }
}
