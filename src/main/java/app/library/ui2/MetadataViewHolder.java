/*
 * Holds the name, image and more-button views of a metadata row, found once from the item view,
 * plus a row position and a MetadataActions receiver; clearContent blanks those views. Listeners
 * in this package take the holder as their target: OptionClickListener of kind 0 calls
 * actions.onDismiss, and SelectClickListener of kind 0 calls actions.onPlayClick once the holder's
 * handle and its value are non-null.
 */
package app.library.ui2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.galratec.musicplayer.R;
import com.galratec.musicplayer.library.viewholder.AnimatedViewHolder;

import app.dialog.WeakIdMap.Handle;
import items.ItemWrapper;
import app.media.library.Document;

import kotlin.jvm.internal.Intrinsics;

public final class MetadataViewHolder extends AnimatedViewHolder<Document> {

    public static final int viewType = 0;

    public final int position;

    public final MetadataActions actions;

    public final TextView nameView;

    public final AppCompatImageView imageView;

    public final ImageButton moreButton;

    /**
     * Each findViewById result is checked before its cast, so a layout without one of the three
     * ids fails here rather than on later use.
     */
    public MetadataViewHolder(View itemView, int position, MetadataActions actions) {
        super(itemView);

        this.position = position;
        this.actions = actions;

        View view = itemView.findViewById(R.id.metadataName);

        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.metadataName)");
        nameView = (TextView) view;

        view = itemView.findViewById(R.id.metadataImage);

        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.metadataImage)");
        imageView = (AppCompatImageView) view;

        View moreView = itemView.findViewById(R.id.metadataMore);
        Intrinsics.checkNotNullExpressionValue(moreView, "itemView.findViewById(R.id.metadataMore)");
        moreButton = (ImageButton) moreView;
    }

    /**
     * Hides the more button and stops running animations before dropping the image, text and
     * backgrounds, which leaves the row blank.
     */
    public final void clearContent() {
        moreButton.setVisibility(View.GONE);
        AppCompatImageView image = imageView;
        image.clearAnimation();
        nameView.clearAnimation();
        image.setImageDrawable(null);
        nameView.setText("");
        image.setBackground(null);
        nameView.setBackground(null);
    }

    public interface MetadataActions {

        public abstract void onDismiss();

        public abstract void onPlayClick(Handle<ItemWrapper<Document>> handle);

        public abstract void onMoreClick(ImageButton moreButton, Handle handle);
    }
}
