/*
 * Looks up the title, subtitle, image, more button and progress bar of a saved track row from its
 * item view and keeps them with a SavedTrackActions receiver. SavedTrackPlayListener and
 * SavedTrackMoreListener read the holder's handle and route clicks to actions, and ProgressUpdater
 * writes to progressBar. Each lookup is checked for null and then cast, so the layout must supply
 * every id with a view of the matching type.
 */
package app.library.ui2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.galratec.musicplayer.R;
import com.galratec.musicplayer.library.viewholder.AnimatedViewHolder;

import app.dialog.WeakIdMap.Handle;
import app.savedfiles.SavedFile;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewHolder for a saved track row; it only stores the view references.
 */
public final class SavedTrackViewHolder extends AnimatedViewHolder<SavedFile> {

    public static final int viewType = 0;

    /**
     * Receives play and more-button events from SavedTrackPlayListener and SavedTrackMoreListener,
     * each only after the handle and its value are non-null.
     */
    public final SavedTrackActions actions;

    public final TextView titleView;

    public final TextView subtitleView;

    public final AppCompatImageView imageView;

    public final ImageButton moreButton;

    /**
     * Set by ProgressUpdater with values held between 0 and 100.
     */
    public final ProgressBar progressBar;

    public SavedTrackViewHolder(View itemView, SavedTrackActions actions) {
        super(itemView);
        this.actions = actions;

        View view = itemView.findViewById(R.id.savedTrackTitle);

        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.savedTrackTitle)");

        this.titleView = (TextView) view;
        View sub = itemView.findViewById(R.id.savedTrackSubTitle);

        Intrinsics.checkNotNullExpressionValue(sub, "itemView.findViewById(R.id.savedTrackSubTitle)");

        this.subtitleView = (TextView) sub;
        View image = itemView.findViewById(R.id.savedTrackImage);

        Intrinsics.checkNotNullExpressionValue(image, "itemView.findViewById(R.id.savedTrackImage)");

        this.imageView = (AppCompatImageView) image;
        View more = itemView.findViewById(R.id.savedTrackMore);

        Intrinsics.checkNotNullExpressionValue(more, "itemView.findViewById(R.id.savedTrackMore)");

        this.moreButton = (ImageButton) more;
        View progress = itemView.findViewById(R.id.savedTrackProgressBar);

        Intrinsics.checkNotNullExpressionValue(progress, "itemView.findViewById(R.id.savedTrackProgressBar)");

        this.progressBar = (ProgressBar) progress;
    }

    public interface SavedTrackActions {

        public abstract void onPlayClick(Handle handle);

        public abstract void onMoreClick(ImageButton moreButton, Handle handle);
    }
}
