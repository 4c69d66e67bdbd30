/*
 * Shared click listener whose variant selects one of two unrelated actions. Variant 0 opens the
 * duration picker for a time range card's end point. Any other variant toggles an info field in an
 * export dialog and flips its arrow icon. data and holder are untyped and cast per variant, so
 * each caller must pass the matching pair.
 */
package app.effects.ui;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import app.R;
import app.export.ExportDialog;
import app.main.UiEnv;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class RangeActionClickListener implements View.OnClickListener {
    /**
     * 0 means data is a UiEnv and holder a TimeRangeHolder; any other value means data is an
     * ExportDialog.DialogViews and holder an AppCompatImageView.
     */
    public final int variant;
    public final Object data;
    public final Object holder;

    public RangeActionClickListener(int i, Object obj, Object obj2) {
        this.variant = i;
        this.data = obj;
        this.holder = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                UiEnv uiEnv = (UiEnv) this.data;
                Intrinsics.checkNotNullParameter(uiEnv, "$env");
                TimeRangeHolder timeRangeHolder = (TimeRangeHolder) this.holder;
                Intrinsics.checkNotNullParameter(timeRangeHolder, "this$0");
                // The picker opens at the time remaining after the end, clamped into 0..duration,
                // with duration as its limit; e.g. duration 90000 and end 60000 open at 30000.
                long clamp = RangesKt.coerceIn(timeRangeHolder.duration - timeRangeHolder.end, 0L, timeRangeHolder.duration);
                long j = timeRangeHolder.duration;
                TimeRangeHolder.EndSetCallback endSetCallback = new TimeRangeHolder.EndSetCallback(1, timeRangeHolder, TimeRangeHolder.class, "onEndSet", "onEndSet(J)V");
                DurationDialogs.showDurationPicker(uiEnv.activity, clamp, j, endSetCallback);
                return;
            default:
                ExportDialog.DialogViews dialogViews = (ExportDialog.DialogViews) this.data;
                Intrinsics.checkNotNullParameter(dialogViews, "this$0");
                // Only GONE counts as hidden, so INVISIBLE is treated as shown and the toggle
                // switches between GONE and VISIBLE.
                View findViewById = dialogViews.layout.findViewById(R.id.exttInfoField);
                boolean isVisible = findViewById.getVisibility() != View.GONE;
                findViewById.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                AppCompatImageView appCompatImageView = (AppCompatImageView) this.holder;
                // The arrow points down once the field is hidden and up once it is shown.
                appCompatImageView.setImageResource(isVisible ? R.drawable.ic_arrow_down_24 : R.drawable.ic_arrow_up_24);
                return;
        }
    }
}
