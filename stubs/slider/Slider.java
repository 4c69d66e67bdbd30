// Stand-in for Material Components' Slider under a renamed package (not served here): the
// one-value slider on BaseSlider, with its value; addTouchCallback adds a touch listener.
package slider;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.slider.BaseSlider;

public class Slider extends BaseSlider implements app.slider.Slider {
    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getValue() {
        return values.get(0);
    }

    public void setValue(float value) {
        // Stores the value directly, so change listeners are not told, unlike the library's
        // setValue.
        values.set(0, value);
        invalidate();
    }

    public void addTouchCallback(OnTouchCallback callback) {
        addTouchListener(start -> {
            if (start) {
                callback.onStartTracking(this);
            } else {
                callback.onStopTracking(this);
            }
        });
    }
}
