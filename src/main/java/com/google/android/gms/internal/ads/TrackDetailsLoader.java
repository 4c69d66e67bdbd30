/*
 * Reads a track's title, artist, duration and embedded picture with a MediaMetadataRetriever that
 * load creates and releases itself. If the tags have no title, it is looked up in MediaStore and
 * then taken from the URI. The picture is decoded with a power-of-two subsample and then scaled so
 * its longer side is at most sizePx.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import audio.engine.MediaTrack;
import audio.engine.PlaybackPosition;
import player.TrackDetails;

/**
 * The app's own track-details loader under a shrunk name: reads a track's tags and embedded
 * artwork, the artwork scaled to at most sizeDp square.
 */
public final class TrackDetailsLoader {
    public final Context context;
    public final int sizePx;

    public TrackDetailsLoader(Context context, int sizeDp) {
        // Keeping the application context avoids holding an Activity for as long as the loader
        // lives; if there is none, the given context is used.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The dp size becomes pixels through the display density; for example, 64 dp at density
        // 2.5 gives 160 px.
        this.sizePx = Math.round(sizeDp * context.getResources().getDisplayMetrics().density);
    }

    /** Blocking; call off the main thread. Throws when the track can't be read. */
    public final TrackDetails load(PlaybackPosition position) throws Exception {
        // position.buffer must hold a MediaTrack, or this cast throws before the retriever is
        // used.
        MediaTrack track = (MediaTrack) position.buffer;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this.context, track.getUri());
            String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            String artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // MediaStore is queried for a title only for tracks that came from it, and it fills
            // the title only when the tags gave none.
            if (title == null && track.isFromMediaStore) {
                try (Cursor cursor = this.context.getContentResolver().query(track.getUri(), new String[]{MediaStore.Audio.Media.TITLE}, null, null, null)) {
                    // A null cursor or an empty result leaves title null, so the fallback below
                    // applies.
                    title = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
                }
            }
            if (title == null) {
                // The last resort is the URI's final path segment, which is null for a URI with no
                // path.
                title = track.getUri().getLastPathSegment();
            }
            Bitmap artwork = null;
            byte[] picture = retriever.getEmbeddedPicture();
            if (picture != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first pass reads only the picture's dimensions into options, without
                // allocating any pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(picture, 0, picture.length, options);
                int sample = 1;
                // The sample doubles while both halved sides still reach sizePx. For a 1000 by 800
                // picture with sizePx 200, the sample goes 1, then 2 (500 and 400), then 4 (250
                // and 200), and stops at 8 because 125 is below 200.
                while (options.outWidth / (sample * 2) >= this.sizePx && options.outHeight / (sample * 2) >= this.sizePx) {
                    sample *= 2;
                }
                // Fresh options are made so the bounds-only flag from the first pass does not
                // carry into the real decode.
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
                Bitmap decoded = BitmapFactory.decodeByteArray(picture, 0, picture.length, options);
                if (decoded != null && this.sizePx > 0) {
                    // The longer side is scaled down to sizePx, and a picture that is already
                    // smaller is never enlarged. For the 250 by 200 decode, the scale is 0.8,
                    // giving 200 by 160; Math.max keeps each side at least 1 pixel.
                    float scale = Math.min(1f, (float) this.sizePx / Math.max(decoded.getWidth(), decoded.getHeight()));
                    artwork = scale < 1f ? Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(decoded.getWidth() * scale)), Math.max(1, Math.round(decoded.getHeight() * scale)), true) : decoded;
                }
            }
            // A missing duration tag becomes 0, while a non-numeric one makes parseLong throw out
            // of load.
            return new TrackDetails(track, title, artist, duration != null ? Long.parseLong(duration) : 0L, artwork);
        } finally {
            // The retriever is released on every path, the throwing ones included.
            retriever.release();
        }
    }
}
