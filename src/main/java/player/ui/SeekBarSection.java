/*
 * Holds the seek slider with its elapsed-total and remaining-time labels, plus the shared state
 * that reconciles position updates from the service with user drags. updateTimeline sets the
 * slider's length in seconds from a millisecond duration. SliderTouchListener sets userSeeking and
 * lastPosition, and PlayerBarCallbacks reads them to decide whether to move the slider.
 */
package player.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import callbacks.TimeLabelFormatter;
import format.ColorResolver;
import app.main.UiEnv;
import kotlin.jvm.internal.Intrinsics;
import app.audio.listener.ServiceContext;
import slider.Slider;

public final class SeekBarSection {
    public final View container;
    /**
     * Latest track index reported by onSeekPosition.
     */
    public Integer currentPosition;
    public final TextView durationView;
    /**
     * The index captured when the user released the slider. Position updates with this index leave
     * the slider alone.
     */
    public Integer lastPosition;
    public final ServiceContext player;
    public final Slider slider;
    public final TextView timestampView;
    public boolean userSeeking;

    public SeekBarSection(UiEnv uiEnv, ViewGroup viewGroup, ServiceContext serviceContext) {
        Intrinsics.checkNotNullParameter(uiEnv, "env");
        this.container = viewGroup;
        this.player = serviceContext;
        View bar = viewGroup.findViewById(R.id.inc_seek_bar);
        View sliderView = bar.findViewById(R.id.seekSlider);
        Intrinsics.checkNotNullExpressionValue(sliderView, "bar.findViewById(R.id.seekSlider)");
        Slider slider = (Slider) sliderView;
        this.slider = slider;
        View timestamp = bar.findViewById(R.id.timestampTextView);
        Intrinsics.checkNotNullExpressionValue(timestamp, "bar.findViewById(R.id.timestampTextView)");
        this.timestampView = (TextView) timestamp;
        View duration = bar.findViewById(R.id.durationTextView);
        Intrinsics.checkNotNullExpressionValue(duration, "bar.findViewById(R.id.durationTextView)");
        this.durationView = (TextView) duration;
        slider.addTouchCallback(new SliderTouchListener(this));
        slider.setLabelFormatter(new TimeLabelFormatter(this));
    }

    public final void updateTimeline(Long l) {
        // For example, 90500 ms gives a range end of 90.5 s. A null or zero duration gives 0.001,
        // so the range never collapses to zero width.
        slider.setValueTo(Math.max((l != null ? l.longValue() : 0L) / ((float) 1000), 0.001f));
        Slider slider = this.slider;
        // The current value is clamped into the new range before the labels read it.
        slider.setValue(Math.max(slider.getValueFrom(), Math.min(slider.getValue(), slider.getValueTo())));
        this.timestampView.setText(ColorResolver.format(slider.getValueTo()));
        float value = slider.getValue();
        // The timestamp view shows the total length and the duration view shows what remains, so
        // the two names are swapped relative to their content.
        this.durationView.setText(ColorResolver.format(slider.getValueTo() - value));
    }
}
