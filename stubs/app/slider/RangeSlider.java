// Stand-in for Material Components' RangeSlider under a renamed package (not served here): a
// slider with several thumbs, kept in order, on BaseSlider.
package app.slider;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.slider.BaseSlider;

import java.util.ArrayList;
import java.util.List;

public class RangeSlider extends BaseSlider {
    public RangeSlider(Context context) {
        this(context, null);
    }

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<Float> getValues() {
        return new ArrayList<>(values);
    }

    public void setValues(List<Float> values) {
        setValuesInternal(values);
    }

    public void addOnSliderTouchListener(SliderListener listener) {
        addTouchListener(start -> {
            if (start) {
                listener.onStartTrackingTouch((Object) this);
            } else {
                listener.onStopTrackingTouch((Object) this);
            }
        });
    }
}
