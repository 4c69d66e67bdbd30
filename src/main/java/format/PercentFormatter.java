/*
 * Rounds the slider value to the nearest whole number and always shows its sign.
 */
package format;

import java.util.Locale;

import com.google.android.material.slider.LabelFormatter;

/** Label of an equalizer band slider: its level in whole decibels, signed. */
public final class PercentFormatter implements LabelFormatter {
    public final int kind;

    public PercentFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value) {
        // For example, 2.5 gives +3 dB, -1.4 gives -1 dB, and 0 gives +0 dB.
        return String.format(Locale.US, "%+d dB", Math.round(value));
    }
}
