/*
 * Holds the current player snapshot (playing flag, position, duration, speed, track text and
 * artwork) that MediaSessionManager reads, and passes each change on to its listeners.
 * PositionTask, RemoteTask and SpeedTask each set one field and then notify. applyTrack, reached
 * through TrackInfoCallback only while requestId still matches, replaces the track fields. The
 * constructor also connects a TrackDetailsFetcher to the given queue and dispatcher.
 */
package app.audio.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import dispatch.CommandDispatcher;
import app.ui.Dimensions;
import app.util.DensityUtils;

import com.google.android.gms.internal.ads.TaskQueue;
import com.google.android.gms.internal.ads.TrackDetailsFetcher;
import com.google.android.gms.internal.ads.TrackDetailsLoader;

import java.util.ArrayList;

import player.TrackDetails;
import com.galratec.musicplayer.R;

public final class PlayerInfo {

    public final CommandDispatcher dispatcher;
    public final TrackDetailsFetcher detailsFetcher;
    /**
     * This is a plain ArrayList iterated by every notifier, so adding or removing a listener from
     * inside a callback would throw ConcurrentModificationException.
     */
    public final ArrayList listeners;
    public boolean playing;
    public long position;
    public long duration;
    public final Context context;
    public String artist;
    public double speed;
    public Bitmap artwork;
    public String title;
    /**
     * Compared against each TrackInfoCallback's id; only a matching result is applied.
     */
    public long requestId;
    public boolean hasInfo;

    public PlayerInfo(Context context, TaskQueue audioEngine, CommandDispatcher dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.listeners = new ArrayList();
        TrackDetailsFetcher vh = new TrackDetailsFetcher();
        vh.queue = audioEngine;
        vh.resultDispatcher = dispatcher;
        vh.loader = new TrackDetailsLoader(context, 128);
        this.detailsFetcher = vh;
        // Defaults before any track arrives are empty text and speed 1.0. hasInfo stays false, so
        // updateMetadata publishes null.
        this.artist = "";
        this.title = "";
        this.speed = 1.0d;
    }

    /**
     * Sets hasInfo from whether a track was given, then fills in title, artist, artwork and
     * duration, and finally notifies each listener through onInfoChanged.
     */
    public final void applyTrack(TrackDetails track) {
        this.hasInfo = track != null;
        Context context = this.context;
        if (track != null) {
            this.title = track.title;
        } else {
            this.title = context.getString(R.string.no_track);
        }
        // The title is the track's title or the no-track string, and a null value is replaced by
        // an empty string so the title is never left null.
        String str = this.title;
        if (str == null) {
            str = "";
        }
        this.title = str;
        str = "";
        if (track != null) {
            str = track.artist;
            if (str == null) {
                str = "";
            }
        }
        this.artist = str;
        Bitmap bitmap;
        // When the track has no artwork, a placeholder is drawn: the background drawable with the
        // note drawable inset 24 dp on each side, rendered into a square 128 dp ARGB_8888 bitmap.
        // If either drawable fails to load, artwork becomes null.
        if (track == null || (bitmap = track.artwork) == null) {
            Drawable b = AppCompatResources.getDrawable(context, R.drawable.artwork_background);
            LayerDrawable layerDrawable;
            Drawable b2;
            if (b != null) {
                if ((b2 = AppCompatResources.getDrawable(context, R.drawable.note)) != null) {
                    layerDrawable = new LayerDrawable(new Drawable[]{b, b2});
                    int b3 = DensityUtils.dpToPx(context, 24);
                    layerDrawable.setLayerInset(0, 0, 0, 0, 0);
                    layerDrawable.setLayerInset(1, b3, b3, b3, b3);
                } else {
                    layerDrawable = null;
                }
            } else {
                layerDrawable = null;
            }
            if (layerDrawable == null) {
                bitmap = null;
            } else {
                // The drawable is mutated before setBounds, so the bounds change affects only this
                // copy and not drawables shared from resources.
                Drawable b4 = DrawableCompat.wrap(layerDrawable).mutate();
                int b5 = DensityUtils.dpToPx(context, 128);
                bitmap = Bitmap.createBitmap(b5, b5, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                b4.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                b4.draw(canvas);
            }
        }
        this.artwork = bitmap;
        // Duration falls back to 0 when no track is given.
        this.duration = track != null ? track.duration : 0;
        ArrayList arrayList = this.listeners;
        for (Object obj : arrayList) {
            ((PlayerInfoListener) obj).onInfoChanged(this);
        }
    }

    public interface PlayerInfoListener {
        void onSpeedChanged(PlayerInfo playerInfo);

        void onPositionChanged(PlayerInfo info, boolean schedule);

        void onInfoChanged(PlayerInfo info);

        void onPlayingChanged(PlayerInfo info);
    }
}
