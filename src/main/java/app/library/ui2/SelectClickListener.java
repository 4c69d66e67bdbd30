/*
 * Runs one of two click actions chosen by kind: a play request for a metadata row, or a stop
 * queued on the bottom bar's controller hub.
 */
package app.library.ui2;

import android.view.View;

import app.audio.listener.StopCall;
import app.dialog.WeakIdMap.Handle;
import items.ItemWrapper;
import app.media.library.Document;
import player.ui.BottomBarController;

import kotlin.jvm.internal.Intrinsics;

public final class SelectClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public SelectClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0: {
                MetadataViewHolder holder = (MetadataViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");

                // getHandle is read again for each use; the play request goes out only when both
                // the handle and its value are non-null, otherwise the click does nothing.
                if (holder.getHandle() != null) {
                    Handle<ItemWrapper<Document>> handle = holder.getHandle();
                    Intrinsics.checkNotNull(handle);

                    if (handle.value != null) holder.actions.onPlayClick(holder.getHandle());
                }

                return;
            }

            // Any kind other than 0 expects a BottomBarController target and enqueues a StopCall
            // with the same true flag that OptionClickListener passes with a ReleaseCall.
            default: {
                BottomBarController bottomBar = (BottomBarController) target;
                Intrinsics.checkNotNullParameter(bottomBar, "this$0");
                StopCall stopCall = new StopCall();
                bottomBar.controller.hub.enqueueCallable(true, stopCall);

                return;
            }
        }
    }
}
