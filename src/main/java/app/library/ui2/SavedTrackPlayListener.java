/*
 * Click listener for a saved track row that passes the holder's handle to its
 * SavedTrackActions.onPlayClick.
 */
package app.library.ui2;

import android.view.View;

import app.dialog.WeakIdMap.Handle;
import items.ItemWrapper;
import app.savedfiles.SavedFile;

import kotlin.jvm.internal.Intrinsics;

public final class SavedTrackPlayListener implements View.OnClickListener {

    public final SavedTrackViewHolder owner;

    public SavedTrackPlayListener(SavedTrackViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View ignore) {
        SavedTrackViewHolder holder = owner;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Handle<ItemWrapper<SavedFile>> handle = holder.getHandle();

        // The call is skipped when the handle or its value is null, so onPlayClick only sees a
        // handle with a non-null value.
        if ((handle != null ? handle.value : null) != null) {
            Handle<ItemWrapper<SavedFile>> handle1 = holder.getHandle();
            holder.actions.onPlayClick(handle1);
        }
    }
}
