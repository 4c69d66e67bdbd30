/*
 * Builds the slider's drag label from the distance between the dragged value and the slider's top
 * end, so the label counts toward valueTo and not from valueFrom.
 */
package callbacks;

import com.google.android.material.slider.LabelFormatter;

import format.ColorResolver;
import player.ui.SeekBarSection;

/**
 * Label of the seek slider while it is dragged: the time left to play from that point (the slider
 * is mirrored, as playback runs in reverse), like the bar's remaining-time text.
 */
public final class TimeLabelFormatter implements LabelFormatter {
    public final SeekBarSection section;

    public TimeLabelFormatter(SeekBarSection section) {
        this.section = section;
    }

    @Override
    public String getFormattedValue(float value) {
        // With valueTo 300 and a drag at 120, ColorResolver.format gets 180; at the far end the
        // value equals valueTo and it gets 0.
        return ColorResolver.format(section.slider.getValueTo() - value);
    }
}
