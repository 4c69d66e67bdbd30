// Stand-in for AndroidX emoji2 EmojiCompat under its shrunk name e_2 (not served here). No emoji
// font is bundled here, so the platform font draws emoji: the instance (j) is made on first use
// and is loaded at once (b() == 1, LOAD_STATE_SUCCEEDED); f(text, start, end) leaves the text as
// it is; g(callback) runs the callback on the main thread, as loading has finished. e.c.a is the
// loaded metadata list: with no font it is an empty table, so it has no version field.
package androidx.emoji2.text;

import app.media.bitstream.BitReader;

import android.os.Handler;
import android.os.Looper;

public class e_2 {
    public abstract static class e_3 {
        public void a() {
        }
    }

    public static final class a_2 {
        public final b_2 c = new b_2();
    }

    public static final class b_2 {
        public final BitReader a = new BitReader();
    }

    public static volatile e_2 j;
    public final a_2 e = new a_2();
    private static final Object LOCK = new Object();

    public static e_2 a() {
        if (j == null) {
            synchronized (LOCK) {
                if (j == null) {
                    j = new e_2();
                }
            }
        }
        return j;
    }

    public int b() {
        return 1;
    }

    public CharSequence f(CharSequence text, int start, int end) {
        if (text != null && (start < 0 || end < start || end > text.length())) {
            throw new IllegalArgumentException("start " + start + " end " + end + " outside text");
        }
        return text;
    }

    public void g(final e_3 callback) {
        if (callback == null) {
            throw new NullPointerException("initCallback cannot be null");
        }
        new Handler(Looper.getMainLooper()).post(callback::a);
    }
}
