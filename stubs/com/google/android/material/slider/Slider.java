// Stand-in for Material Components' Slider (not served here): the one-value slider that layouts
// inflate. Its value, range and touch handling come from BaseSlider through the renamed slider
// slider.Slider, so an inflated Slider also serves the code that casts it to that.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;

public class Slider extends slider.Slider {
    public interface OnSliderTouchListener {
        void onStartTrackingTouch(Slider slider);

        void onStopTrackingTouch(Slider slider);
    }

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnSliderTouchListener(OnSliderTouchListener listener) {
        addTouchListener(start -> {
            if (start) {
                listener.onStartTrackingTouch(this);
            } else {
                listener.onStopTrackingTouch(this);
            }
        });
    }
}
