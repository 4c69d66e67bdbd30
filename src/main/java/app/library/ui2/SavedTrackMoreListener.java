/*
 * Click listener for a saved track's more button that passes the button and the holder's handle to
 * the holder's SavedTrackActions.onMoreClick.
 */
package app.library.ui2;

import android.view.View;

import app.dialog.WeakIdMap.Handle;
import items.ItemWrapper;
import app.savedfiles.SavedFile;

import kotlin.jvm.internal.Intrinsics;

public final class SavedTrackMoreListener implements View.OnClickListener {

    public final SavedTrackViewHolder owner;

    public SavedTrackMoreListener(SavedTrackViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View ignore) {
        SavedTrackViewHolder holder = owner;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Handle<ItemWrapper<SavedFile>> handle = holder.getHandle();

        // The call is skipped when the handle or its value is null, so onMoreClick only sees a
        // handle with a non-null value.
        if ((handle != null ? handle.value : null) != null) {
            Handle<ItemWrapper<SavedFile>> handle1 = holder.getHandle();
            holder.actions.onMoreClick(holder.moreButton, handle1);
        }
    }
}
