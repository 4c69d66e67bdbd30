/*
 * Click listener for a song row that passes the holder's handle to the holder's
 * SongActions.onPlayClick.
 */
package app.library.ui2;

import android.view.View;

import app.dialog.WeakIdMap.Handle;
import items.ItemWrapper;
import app.media.library.ItemData;

import kotlin.jvm.internal.Intrinsics;

public final class SongPlayListener implements View.OnClickListener {

    public final SongViewHolder owner;

    public SongPlayListener(SongViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SongViewHolder holder = this.owner;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Handle<ItemWrapper<ItemData>> handle = holder.getHandle();

        // The call is skipped when the handle or its value is null, so onPlayClick only sees a
        // handle with a non-null value.
        if ((handle != null ? handle.value : null) != null) {
            Handle<ItemWrapper<ItemData>> handle1 = holder.getHandle();
            holder.actions.onPlayClick(handle1);
        }
    }
}
