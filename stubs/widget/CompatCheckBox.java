// Stand-in for AndroidX AppCompatRadioButton under a renamed name (not served here): the framework
// RadioButton. Its one subclass, MaterialCheckBox2, is Material's MaterialRadioButton (radioButtonStyle)
// and sits in RadioGroups.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * Lacks the button and background tinting that AppCompatRadioButton adds.
 */
public class CompatCheckBox extends RadioButton {
    public CompatCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
