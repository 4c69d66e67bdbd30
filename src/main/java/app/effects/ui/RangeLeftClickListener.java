/*
 * Click listener for a time range card's start button. It opens the duration picker at the time
 * remaining after the current start, limited to the card's duration, and routes the picked value
 * to onStartSet.
 */
package app.effects.ui;

import android.view.View;
import app.main.UiEnv;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class RangeLeftClickListener implements View.OnClickListener {
    public final UiEnv env;
    public final TimeRangeHolder owner;

    public RangeLeftClickListener(UiEnv uiEnv, TimeRangeHolder timeRangeHolder) {
        this.env = uiEnv;
        this.owner = timeRangeHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UiEnv uiEnv = this.env;
        Intrinsics.checkNotNullParameter(uiEnv, "$env");
        TimeRangeHolder timeRangeHolder = this.owner;
        Intrinsics.checkNotNullParameter(timeRangeHolder, "this$0");
        long j2 = timeRangeHolder.duration;
        // E.g. duration 90000 and start 10000 open at 80000; a start beyond duration clamps to 0,
        // a negative start to duration.
        long clamp = RangesKt.coerceIn(j2 - timeRangeHolder.start, 0L, j2);
        long j3 = timeRangeHolder.duration;
        TimeRangeHolder.StartSetCallback startSetCallback = new TimeRangeHolder.StartSetCallback(1, timeRangeHolder, TimeRangeHolder.class, "onStartSet", "onStartSet(J)V");
        DurationDialogs.showDurationPicker(uiEnv.activity, clamp, j3, startSetCallback);
    }
}
