/*
 * Builds the loop-range card's views in code and tags each with an id, so code that binds the card
 * can find the checkbox, slider and two buttons by id.
 */
package app.effects.ui.binding;

import android.content.Context;
import android.widget.LinearLayout;

import com.galratec.musicplayer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.slider.RangeSlider;

/** The loop-range card: the enable box, the range slider, and the start and end buttons. */
public final class TimeRangeBinding {
    public final LinearLayout root;

    public TimeRangeBinding(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        MaterialCheckBox enabled = new MaterialCheckBox(context, null);
        enabled.setId(R.id.checkboxEnabled);
        // Layout params -2 mean WRAP_CONTENT and -1 MATCH_PARENT, so the box keeps its natural
        // size and the slider spans the card.
        root.addView(enabled, new LinearLayout.LayoutParams(-2, -2));
        RangeSlider slider = new RangeSlider(context);
        slider.setId(R.id.rangeSlider);
        root.addView(slider, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout buttons = new LinearLayout(context);
        MaterialButton left = new MaterialButton(context, null);
        left.setId(R.id.buttonRangeLeft);
        // Zero width with weight 1 on both buttons splits the row into two equal halves.
        buttons.addView(left, new LinearLayout.LayoutParams(0, -2, 1f));
        MaterialButton right = new MaterialButton(context, null);
        right.setId(R.id.buttonRangeRight);
        buttons.addView(right, new LinearLayout.LayoutParams(0, -2, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
    }
}
