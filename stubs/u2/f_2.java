// Stand-in for Material Components' Slider under its shrunk name u2.f_2 (not served here): the
// one-value slider on BaseSlider; a(listener) adds a touch listener (c_2).
package u2;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.slider.BaseSlider;

public class f_2 extends BaseSlider implements c_2, app.slider.Slider {
    public f_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getValue() {
        return values.get(0);
    }

    public void setValue(float value) {
        values.set(0, value);
        invalidate();
    }

    @Override
    public void a(b_2 listener) {
        addTouchListener(start -> {
            if (start) {
                listener.a(this);
            } else {
                listener.b(this);
            }
        });
    }
}
