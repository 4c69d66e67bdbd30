/*
 * Effect card for choosing a start and end point inside a known duration. It shows a two-thumb
 * slider, two buttons that open the duration picker, and a checkbox that turns the effect on.
 * start, end and duration are the shared state, and updateRange alone writes start and end and
 * redraws both button labels and the slider. Edits from the slider or the pickers update that
 * state and then publish the range to the effects registry multiplied by 1000. Registry state
 * arrives through StateObserver divided by 1000 and is applied without publishing. createContent
 * must run first, because every other method reads the views it assigns.
 */
package app.effects.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import app.R;
import app.command.KeySet;
import app.effects.ui.binding.TimeRangeBinding;
import app.inappreview.BillingPurchaseListener;
import app.main.UiEnv;
import app.slider.RangeSlider;
import app.slider.SliderListener;
import app.tempo.effect.EffectKeys;
import app.tempo.effect.RangeStateSender;
import app.time.ColorResolver;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import player.ui.EffectCard;
import player.ui.EffectsRegistry;

public final class TimeRangeHolder extends EffectCard {
    /**
     * Assigned in createContent; publishRange throws the uninitialized-property exception if
     * called before that.
     */
    public EffectsRegistry effectsClient;
    /**
     * End of the range in card units, the registry's values divided by 1000; written only by
     * updateRange.
     */
    public long end;
    public MaterialCheckBox enabledCheckbox;
    /**
     * Total length in card units, written by StateObserver; while it is 0 the slider shows the
     * full span.
     */
    public long duration;
    /**
     * Labelled with the time remaining after start and opens the start picker.
     */
    public MaterialButton leftButton;
    public RangeSlider rangeSlider;
    /**
     * Labelled with the time remaining after end and opens the end picker through
     * RangeActionClickListener variant 0.
     */
    public MaterialButton rightButton;
    /**
     * Start of the range in the same card units as end.
     */
    public long start;
    public LinearLayout view;

    /**
     * Registered on STATE_KEY in createContent; applies the enabled flag and range that arrive
     * from the registry.
     */
    public final class StateObserver extends Lambda implements Function1 {
        public StateObserver() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            RangeStateSender.State state = (RangeStateSender.State) obj;
            Intrinsics.checkNotNullParameter(state, "it");
            boolean z = state.enabled;
            final TimeRangeHolder timeRangeHolder = TimeRangeHolder.this;
            // false also sets the checkbox; when its state differs, setChecked fires
            // EnabledCheckListener, which publishes the enabled flag again.
            timeRangeHolder.setControlsEnabled(z, false);
            long j = 1000;
            // Registry values are scaled down to card units by whole-number division; e.g. a
            // duration of 90000000 becomes 90000, and 1500 becomes 1.
            final long j2 = state.duration / j;
            final long j3 = state.start / j;
            final long j4 = state.end / j;
            // duration must be written before updateRange, which reads it for the labels and the
            // slider fractions.
            timeRangeHolder.duration = j2;
            // Nothing is published here, so incoming state is not sent back to the registry.
            timeRangeHolder.updateRange(j3, j4);
            return Unit.INSTANCE;
        }
    }

    // The dialog edits the time left until the end, so the picked value is turned back into an offset.
    public static final class StartSetCallback extends FunctionReferenceImpl implements Function1 {
        /**
         * The receiver is this card; invoke casts it back to TimeRangeHolder to read and update
         * the range.
         */
        public StartSetCallback(int i, Object obj, Class cls, String str, String str2) {
            super(i, obj, cls, str, str2, 0);
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            // The picker delivers a Long, read through Number.
            long longValue = ((Number) obj).longValue();
            TimeRangeHolder timeRangeHolder = (TimeRangeHolder) this.receiver;
            long j = timeRangeHolder.duration;
            // The picked remaining time is subtracted from duration and clamped into 0..duration;
            // e.g. duration 90000 and a pick of 80000 give start 10000.
            long newStart = RangesKt.coerceIn(RangesKt.coerceIn(j - longValue, 0L, j), 0L, timeRangeHolder.duration);
            // End is raised to at least the new start and kept within duration, so start stays at
            // or before end.
            timeRangeHolder.updateRange(newStart, RangesKt.coerceIn(timeRangeHolder.end, newStart, timeRangeHolder.duration));
            // Publishes after the local update so the registry gets the clamped values, scaled by
            // 1000.
            timeRangeHolder.publishRange();
            return Unit.INSTANCE;
        }
    }

    // The dialog edits the time left until the end, so the picked value is turned back into an offset.
    public static final class EndSetCallback extends FunctionReferenceImpl implements Function1 {
        public EndSetCallback(int i, Object obj, Class cls, String str, String str2) {
            super(i, obj, cls, str, str2, 0);
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            long longValue = ((Number) obj).longValue();
            TimeRangeHolder timeRangeHolder = (TimeRangeHolder) this.receiver;
            long j = timeRangeHolder.duration;
            // Same conversion as for start; e.g. duration 90000 and a pick of 30000 give end
            // 60000.
            long newEnd = RangesKt.coerceIn(RangesKt.coerceIn(j - longValue, 0L, j), 0L, timeRangeHolder.duration);
            // Start is lowered to the new end when needed, keeping start at or before end.
            timeRangeHolder.updateRange(RangesKt.coerceIn(timeRangeHolder.start, 0L, newEnd), newEnd);
            timeRangeHolder.publishRange();
            return Unit.INSTANCE;
        }
    }

    @Override // player.ui.EffectCard
    public final View createContent(UiEnv uiEnv, ViewGroup viewGroup, EffectsRegistry effectsRegistry) {
        // Kept for publishRange and EffectSliderListener-style readers of effectsClient; the
        // listeners created below capture the parameter directly.
        this.effectsClient = effectsRegistry;
        LinearLayout linearLayout = new TimeRangeBinding(uiEnv.activity).root;
        this.view = linearLayout;
        View findViewById = linearLayout.findViewById(R.id.checkboxEnabled);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.checkboxEnabled)");
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) findViewById;
        this.enabledCheckbox = materialCheckBox;
        LinearLayout linearLayout2 = this.view;
        // The checks after each read only throw if view is still null when it is read.
        if (linearLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        View findViewById2 = linearLayout2.findViewById(R.id.buttonRangeRight);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.buttonRangeRight)");
        this.leftButton = (MaterialButton) findViewById2;
        LinearLayout linearLayout3 = this.view;
        if (linearLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        View findViewById3 = linearLayout3.findViewById(R.id.buttonRangeLeft);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.buttonRangeLeft)");
        this.rightButton = (MaterialButton) findViewById3;
        MaterialCheckBox materialCheckBox2 = this.enabledCheckbox;
        if (materialCheckBox2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("checkboxEnabled");
            throw null;
        }
        materialCheckBox2.setOnCheckedChangeListener(new EnabledCheckListener(this, effectsRegistry));
        LinearLayout linearLayout4 = this.view;
        if (linearLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        View findViewById4 = linearLayout4.findViewById(R.id.rangeSlider);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.rangeSlider)");
        RangeSlider rangeSlider = (RangeSlider) findViewById4;
        this.rangeSlider = rangeSlider;
        // The slider works in fractions of duration, 0..1, so its scale needs no change when
        // duration changes; both thumbs start at the full span.
        rangeSlider.setValueTo(1.0f);
        RangeSlider rangeSlider2 = this.rangeSlider;
        if (rangeSlider2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rangeSlider");
            throw null;
        }
        rangeSlider2.setValueFrom(0.0f);
        RangeSlider rangeSlider3 = this.rangeSlider;
        if (rangeSlider3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rangeSlider");
            throw null;
        }
        rangeSlider3.setValues(ArraysKt.toList(new Float[]{Float.valueOf(0.0f), Float.valueOf(1.0f)}));
        RangeSlider rangeSlider4 = this.rangeSlider;
        if (rangeSlider4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rangeSlider");
            throw null;
        }
        // Thumb labels are produced by BillingPurchaseListener, given this card.
        rangeSlider4.setLabelFormatter(new BillingPurchaseListener(this));
        RangeSlider rangeSlider5 = this.rangeSlider;
        if (rangeSlider5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rangeSlider");
            throw null;
        }
        rangeSlider5.addOnSliderTouchListener(new SliderListener() {
            @Override // app.slider.SliderListener
            public final void onStartTrackingTouch(Object obj) {
                RangeSlider rangeSlider6 = (RangeSlider) obj;
                Intrinsics.checkNotNullParameter(rangeSlider6, "slider");
            }

            @Override // app.slider.SliderListener
            public final void onStopTrackingTouch(Object obj) {
                // Only the end of a drag updates the state and publishes, not each movement.
                RangeSlider rangeSlider6 = (RangeSlider) obj;
                Intrinsics.checkNotNullParameter(rangeSlider6, "slider");
                List values = rangeSlider6.getValues();
                Intrinsics.checkNotNullExpressionValue(values, "values");
                Float f = (Float) values.get(0);
                Float f2 = (Float) values.get(1);
                TimeRangeHolder timeRangeHolder = TimeRangeHolder.this;
                // Thumb fractions are turned back into card units by multiplying by duration and
                // rounding; e.g. 0.25 of 90000 gives 22500. updateRange then redraws the labels
                // and sets the slider again.
                timeRangeHolder.updateRange(MathKt.roundToLong(((double) f.floatValue()) * timeRangeHolder.duration), MathKt.roundToLong(((double) f2.floatValue()) * timeRangeHolder.duration));
                EffectsRegistry effectsRegistry2 = effectsRegistry;
                KeySet.Key effectKey = EffectKeys.RANGE_KEY;
                long j = 1000;
                // Same payload as publishRange: start and end multiplied by 1000.
                effectsRegistry2.publish(effectKey, new Pair(Long.valueOf(timeRangeHolder.start * j), Long.valueOf(timeRangeHolder.end * j)));
            }
        });
        MaterialButton materialButton = this.leftButton;
        if (materialButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonRangeLeft");
            throw null;
        }
        // This button opens the start picker; the other button below uses RangeActionClickListener
        // variant 0 for the end picker.
        materialButton.setOnClickListener(new RangeLeftClickListener(uiEnv, this));
        MaterialButton materialButton2 = this.rightButton;
        if (materialButton2 != null) {
            materialButton2.setOnClickListener(new RangeActionClickListener(0, uiEnv, this));
            // Registered only after every widget field is assigned, because the observer calls
            // setControlsEnabled and updateRange, which read them.
            effectsRegistry.register(EffectKeys.STATE_KEY, new StateObserver());
            LinearLayout linearLayout5 = this.view;
            if (linearLayout5 != null) {
                return linearLayout5;
            }
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("buttonRangeRight");
        throw null;
    }

    /**
     * Sends the current start and end to RANGE_KEY as a Pair scaled by 1000 to registry units;
     * e.g. start 10000 and end 60000 go out as 10000000 and 60000000.
     */
    public final void publishRange() {
        EffectsRegistry effectsRegistry = this.effectsClient;
        if (effectsRegistry == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effectsClient");
            throw null;
        }
        KeySet.Key effectKey = EffectKeys.RANGE_KEY;
        long j = 1000;
        effectsRegistry.publish(effectKey, new Pair(Long.valueOf(this.start * j), Long.valueOf(this.end * j)));
    }

    /**
     * Turns the slider and both buttons on or off. z2 true means the change came from the checkbox
     * itself, so the checkbox is left as is; false also sets it to z.
     */
    public final void setControlsEnabled(boolean z, boolean z2) {
        if (!z2) {
            MaterialCheckBox materialCheckBox = this.enabledCheckbox;
            if (materialCheckBox == null) {
                Intrinsics.throwUninitializedPropertyAccessException("checkboxEnabled");
                throw null;
            }
            materialCheckBox.setChecked(z);
        }
        RangeSlider rangeSlider = this.rangeSlider;
        if (rangeSlider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rangeSlider");
            throw null;
        }
        rangeSlider.setEnabled(z);
        MaterialButton materialButton = this.leftButton;
        if (materialButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonRangeLeft");
            throw null;
        }
        materialButton.setEnabled(z);
        MaterialButton materialButton2 = this.rightButton;
        if (materialButton2 != null) {
            materialButton2.setEnabled(z);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("buttonRangeRight");
            throw null;
        }
    }

    /**
     * Stores start and end, labels each button with the time remaining after its point, and moves
     * the slider thumbs to the matching fractions of duration.
     */
    public final void updateRange(long j, long j2) {
        RangeSlider rangeSlider = this.rangeSlider;
        if (rangeSlider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rangeSlider");
            throw null;
        }
        this.start = j;
        this.end = j2;
        MaterialButton materialButton = this.leftButton;
        if (materialButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonRangeLeft");
            throw null;
        }
        // The left button shows duration minus start, the same value the start picker opens with.
        materialButton.setText(ColorResolver.formatDuration(this.duration - j));
        MaterialButton materialButton2 = this.rightButton;
        if (materialButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonRangeRight");
            throw null;
        }
        materialButton2.setText(ColorResolver.formatDuration(this.duration - j2));
        long j3 = this.duration;
        // A zero duration would make the fractions divide by zero, so the slider falls back to the
        // full 0..1 span.
        if (j3 == 0) {
            rangeSlider.setValues(ArraysKt.toList(new Float[]{Float.valueOf(0.0f), Float.valueOf(1.0f)}));
            return;
        }
        double d = j3;
        float f = (float) (j / d);
        float f2 = (float) (j2 / d);
        // Thumbs are ordered and clamped into 0..1, so swapped or out-of-range values still give a
        // valid slider; e.g. start 10000 and end 60000 of 90000 give about 0.111 and 0.667.
        rangeSlider.setValues(ArraysKt.toList(new Float[]{Float.valueOf(RangesKt.coerceIn(Math.min(f, f2), 0.0f, 1.0f)), Float.valueOf(RangesKt.coerceIn(Math.max(f, f2), 0.0f, 1.0f))}));
    }
}
