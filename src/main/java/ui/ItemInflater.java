/*
 * Builds the row in code: a horizontal LinearLayout holding a MaterialButton with id buttonValue
 * and a Slider with id slider. Callers find both through root by those ids.
 */
package ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.galratec.musicplayer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

/** A slider row of the manual time-stretch settings: its value button beside its slider. */
public final class ItemInflater {
    public final LinearLayout root;
    public final int kind;

    public ItemInflater(Context context, int kind) {
        this.kind = kind;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        MaterialButton value = new MaterialButton(context, null);
        value.setId(R.id.buttonValue);
        // -2 is WRAP_CONTENT, so the button takes its text's size. The slider's width 0 with
        // weight 1 then fills whatever width is left.
        root.addView(value, new LinearLayout.LayoutParams(-2, -2));
        Slider slider = new Slider(context);
        slider.setId(R.id.slider);
        root.addView(slider, new LinearLayout.LayoutParams(0, -2, 1f));
    }
}
