/*
 * Builds the scale control's view tree in code: a vertical root holding a horizontal value row and
 * a horizontal preset row, carrying the ids that PitchEffect looks up.
 */
package app.effects.layout;

import android.content.Context;
import android.widget.LinearLayout;

import com.galratec.musicplayer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

/**
 * A scale control (tempo, rate): the value button and the slider, above the preset buttons
 * 25 %, 50 %, 100 %, 200 % and 400 %.
 */
public final class ScaleControlLayout {
    public final LinearLayout root;

    public ScaleControlLayout(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout valueRow = new LinearLayout(context);
        MaterialButton value = new MaterialButton(context, null);
        value.setId(R.id.buttonValue);
        // -2 is WRAP_CONTENT and -1 MATCH_PARENT; the slider's zero width with weight 1 takes all
        // the room the button leaves.
        valueRow.addView(value, new LinearLayout.LayoutParams(-2, -2));
        Slider slider = new Slider(context);
        slider.setId(R.id.slider);
        valueRow.addView(slider, new LinearLayout.LayoutParams(0, -2, 1f));
        root.addView(valueRow, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout presets = new LinearLayout(context);
        // ids and labels are read by the same index, so they must stay the same length and order.
        int[] ids = {R.id.buttonPreset025, R.id.buttonPreset050, R.id.buttonPreset100, R.id.buttonPreset200, R.id.buttonPreset400};
        String[] labels = {"25%", "50%", "100%", "200%", "400%"};
        for (int i = 0; i < ids.length; i++) {
            MaterialButton preset = new MaterialButton(context, null);
            preset.setId(ids[i]);
            preset.setText(labels[i]);
            // Equal weights with zero width give the five presets equal shares of the row.
            presets.addView(preset, new LinearLayout.LayoutParams(0, -2, 1f));
        }
        root.addView(presets, new LinearLayout.LayoutParams(-1, -2));
    }
}
