// Stand-in for Material Components' Slider under a renamed package (not served here): the
// one-value slider; addTouchCallback adds a touch listener.
package slider;

import android.content.Context;
import android.util.AttributeSet;

public class Slider extends u2.f_2 {
    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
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
