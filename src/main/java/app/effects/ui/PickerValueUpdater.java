/*
 * A one-argument Kotlin function that PitchEffect passes to PickerConfirmListener; invoke takes
 * the picked number as semitones.
 */
package app.effects.ui;

/** Applies the picked semitones to the Pitch card and publishes the pitch. */
public final class PickerValueUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PitchEffect control;

    public PickerValueUpdater(PitchEffect control) {
        super(1);
        this.control = control;
    }

    @Override
    public final Object invoke(Object p1) {
        control.setSemitones(((Number) p1).floatValue());
        // setSemitones runs first so pushValue publishes the rounded, clamped slider value.
        control.pushValue();
        return kotlin.Unit.INSTANCE;
    }
}
