package app.effects.ui;

public final class SliderValueUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ScaleSliderControl control;

    public SliderValueUpdater(ScaleSliderControl control) {
        super(1);
        this.control = control;
    }

    /**
     * Accepts any Number, applies it as the scale and publishes it. Returns kotlin.Unit.INSTANCE like the
     * other callbacks here.
     */
    @Override
    public final Object invoke(Object p1) {
        final float value = ((Number) p1).floatValue();
        final ScaleSliderControl control = this.control;
        control.setScaleValue(value);
        control.pushValue();
        return kotlin.Unit.INSTANCE;
    }
}
