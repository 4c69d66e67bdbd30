/*
 * Stacks the collapsed track row above the full player controls in one vertical, theme-colored
 * column. TrackItemView supplies the row at a fixed 64dp. PlayerControlsView's tree sits in a
 * frame that starts hidden and takes the remaining height once shown.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class PlayerView implements ContextOwner {
    public final Context context;
    public final LinearLayout root;

    public PlayerView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        TrackItemView trackItemView = new TrackItemView(context);
        PlayerControlsView playerControlsView = new PlayerControlsView(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        linearLayout.setId(R.id.playerInfoContainer);
        Context context2 = linearLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        TypedValue typedValue = new TypedValue();
        context2.getTheme().resolveAttribute(R.attr.currentQueueBackgroundColor, typedValue, true);
        linearLayout.setBackgroundColor(typedValue.data);
        // Being clickable, the column consumes taps, so touches on its empty areas do not reach
        // views underneath.
        linearLayout.setClickable(true);
        RelativeLayout relativeLayout = trackItemView.root;
        linearLayout.addView(relativeLayout, new LinearLayout.LayoutParams(-1, ViewUtilsKt.dp(this, 64)));
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.playerView);
        frameLayout.setSaveEnabled(false);
        // Visibility 8 is GONE, so at first only the 64dp track row shows and the frame takes no
        // space.
        frameLayout.setVisibility(8);
        frameLayout.addView(playerControlsView.root, new FrameLayout.LayoutParams(-1, -1));
        // Height 0 with weight 1 gives the frame all the height left below the track row once it
        // becomes visible.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 0);
        layoutParams.weight = 1.0f;
        linearLayout.addView(frameLayout, layoutParams);
        this.root = linearLayout;
    }

    @Override // app.ui.ContextOwner
    public Context getContext() {
        return this.context;
    }
}
