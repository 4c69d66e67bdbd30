package I;

import com.google.android.material.slider.LabelFormatter;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/** The label of ScaleSliderControl's slider (kind 5): the scale 2^value, as a percentage. */
public final class ScaleLabelFormatter implements LabelFormatter {
    public final int kind;

    public ScaleLabelFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value) {
        return MathKt.roundToInt(RangesKt.coerceIn((float) Math.pow(2.0, value), 0.25f, 4.0f) * 100) + "%";
    }
}
