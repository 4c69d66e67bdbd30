// Stand-in for AndroidX AppCompatCheckBox under a renamed name (not served here): the framework
// CheckBox.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class CompatCheckBox extends CheckBox {
    public CompatCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
