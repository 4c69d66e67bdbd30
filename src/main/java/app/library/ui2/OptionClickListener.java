/*
 * Runs one of two click actions chosen by kind, with target cast to the type that action needs.
 */
package app.library.ui2;

import android.view.View;

import app.audio.listener.ReleaseCall;
import player.ui.BottomBarController;

import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public OptionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 needs a MetadataViewHolder and forwards to its onDismiss; every other kind needs
        // a BottomBarController and queues a ReleaseCall on its controller's hub. A target of the
        // wrong type throws ClassCastException, and a null one fails the Intrinsics check.
        switch (kind) {

            case 0: {
                MetadataViewHolder holder = (MetadataViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.actions.onDismiss();

                return;
            }

            default: {
                BottomBarController bottomBar = (BottomBarController) target;
                Intrinsics.checkNotNullParameter(bottomBar, "this$0");
                ReleaseCall call = new ReleaseCall();
                bottomBar.controller.hub.enqueueCallable(true, call);

                return;
            }
        }
    }
}
