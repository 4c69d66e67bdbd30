/*
 * Calls ContentResolver.loadThumbnail with no cancellation signal. The caller must be on API 29 or
 * later, and a failed load reaches the caller as an IOException.
 */
package compat;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import java.io.IOException;

/**
 * The media provider's thumbnail of an item (API 29 and up).
 */
public final class ThumbnailCompat {
    private ThumbnailCompat() {
    }

    public static Bitmap loadThumbnail(ContentResolver resolver, Uri uri, Size size) throws IOException {
        return resolver.loadThumbnail(uri, size, null);
    }
}
