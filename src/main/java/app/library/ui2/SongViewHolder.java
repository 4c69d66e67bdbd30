/*
 * Looks up the title, subtitle, image and more button of a song row from its item view and keeps
 * them with a SongActions receiver. SongPlayListener and SongMoreListener route clicks to that
 * receiver after checking the holder's handle. Each lookup is checked for null before its cast, so
 * the layout must supply all four ids with views of matching types.
 */
package app.library.ui2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.galratec.musicplayer.R;
import com.galratec.musicplayer.library.viewholder.AnimatedViewHolder;

import app.dialog.WeakIdMap.Handle;
import app.media.library.ItemData;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewHolder for a single song row; it only stores the view references.
 */
public final class SongViewHolder extends AnimatedViewHolder<ItemData> {

    public static final int viewType = 0;

    /**
     * Gets onPlayClick and onMoreClick only with a handle whose value is non-null, as both
     * listeners check this first.
     */
    public final SongActions actions;

    public final TextView titleView;

    public final TextView subtitleView;

    public final AppCompatImageView imageView;

    public final ImageButton moreButton;

    public SongViewHolder(View itemView, SongActions actions) {
        super(itemView);
        this.actions = actions;

        View view = itemView.findViewById(R.id.songTitle);

        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.songTitle)");

        this.titleView = (TextView) view;
        View sub = itemView.findViewById(R.id.songSubTitle);

        Intrinsics.checkNotNullExpressionValue(sub, "itemView.findViewById(R.id.songSubTitle)");

        this.subtitleView = (TextView) sub;
        View image = itemView.findViewById(R.id.songImage);

        Intrinsics.checkNotNullExpressionValue(image, "itemView.findViewById(R.id.songImage)");

        this.imageView = (AppCompatImageView) image;
        View more = itemView.findViewById(R.id.songMore);

        Intrinsics.checkNotNullExpressionValue(more, "itemView.findViewById(R.id.songMore)");

        this.moreButton = (ImageButton) more;
    }

    /**
     * Handles are raw here, while the listeners pass a Handle of ItemWrapper of ItemData.
     */
    public interface SongActions {

        public abstract void onPlayClick(Handle handle);

        public abstract void onMoreClick(ImageButton moreButton, Handle handle);
    }
}
