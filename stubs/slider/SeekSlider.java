// Stand-in for Material Components' Slider under another renamed name (not served here).
package slider;

import android.content.Context;

public class SeekSlider extends Slider {
    public SeekSlider(Context context) {
        super(context);
    }
}
