// Stand-in for AndroidX media-compat MediaMetadataCompat (not served here): metadata kept in a
// Bundle; h maps the known keys to their value types (0 long, 1 text, 2 bitmap); b_2 is the
// builder (a its bundle, b(key, text), a(key, bitmap)).
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.os.Bundle;

public final class MediaMetadataCompat {
    /**
     * Only four keys are typed here, while the library's table types many more, such as album and
     * genre. A value of the wrong type under those other keys passes this builder's check but is
     * rejected by the library.
     */
    public static final androidx.collection.SimpleArrayMap<String, Integer> h = new androidx.collection.SimpleArrayMap<>(4);

    static {
        h.put("android.media.metadata.TITLE", 1);
        h.put("android.media.metadata.ARTIST", 1);
        h.put("android.media.metadata.DURATION", 0);
        h.put("android.media.metadata.ALBUM_ART", 2);
    }

    final Bundle bundle;

    public MediaMetadataCompat(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    /** The framework metadata with the same values. */
    public MediaMetadata a() {
        MediaMetadata.Builder builder = new MediaMetadata.Builder();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Long) {
                builder.putLong(key, (Long) value);
            } else if (value instanceof Bitmap) {
                builder.putBitmap(key, (Bitmap) value);
            } else if (value instanceof CharSequence) {
                builder.putText(key, (CharSequence) value);
            }
        }
        return builder.build();
    }

    public static final class b_2 {
        public final Bundle a = new Bundle();

        private static void check(String key, int type, String what) {
            if (h.containsKey(key) && h.getOrDefault(key, type) != type) {
                throw new IllegalArgumentException("The " + key + " key cannot be used to put a " + what);
            }
        }

        public b_2 b(String key, String value) {
            check(key, 1, "String");
            a.putCharSequence(key, value);
            return this;
        }

        public b_2 a(String key, Bitmap value) {
            check(key, 2, "Bitmap");
            a.putParcelable(key, value);
            return this;
        }
    }
}
