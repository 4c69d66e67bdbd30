/*
 * Builds the equalizer card: an enabled checkbox, an initially empty column for band sliders and a
 * preset button, then subscribes to equalizer state from the effects registry. Each state that
 * arrives rebuilds the band sliders from scratch, wires the preset button to that state's presets
 * and applies its enabled flag. The checkbox, the per-band slider listeners and the preset dialog
 * report user changes back through the same registry. createContent must therefore run before
 * setEnabledState or any of those listeners touch the panel's widgets.
 */
package app.effects.ui;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.Slider;

import app.equalizer.EqualizerParams;
import app.equalizer.EqualizerStateCommand;
import format.PercentFormatter;
import app.main.UiEnv;
import player.ui.EffectCard;
import player.ui.EffectsRegistry;
import util.MathUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EqualizerPanel extends EffectCard {
    /**
     * Holds the sliders currently shown, one per band in band order. It is cleared and refilled on
     * every state, so setEnabledState only touches live sliders.
     */
    public final ArrayList sliderList;
    public MaterialCheckBox enabledCheckBox;
    public LinearLayout slidersLayout;
    public MaterialButton selectPresetButton;
    public LinearLayout rootLayout;
    public EffectsRegistry effectsClient;

    public EqualizerPanel() {
        this.sliderList = new ArrayList();
    }

    @Override
    public final View createContent(final UiEnv env, ViewGroup parent, final EffectsRegistry client) {
        this.effectsClient = client;

        Activity context = env.activity;
        Intrinsics.checkNotNullParameter(context, "context");

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        MaterialCheckBox enabledBox = new MaterialCheckBox(context, (AttributeSet)null);
        enabledBox.setId(R.id.checkboxEnabled);
        // The box starts unchecked and its listener is attached only later, so this initial value
        // publishes nothing; the real flag arrives with the first state.
        enabledBox.setChecked(false);
        enabledBox.setText(R.string.enabled);
        layout.addView(enabledBox, new LinearLayout.LayoutParams(-1, -2));

        LinearLayout slidersLayout2 = new LinearLayout(context);
        slidersLayout2.setOrientation(LinearLayout.VERTICAL);
        slidersLayout2.setId(R.id.layoutSliders);

        layout.addView(slidersLayout2, new LinearLayout.LayoutParams(-1, -2));

        MaterialButton selectPresetBtn = new MaterialButton(context, (AttributeSet)null, R.attr.valueButtonStyle);
        selectPresetBtn.setId(R.id.buttonSelectPreset);
        selectPresetBtn.setGravity(17);
        selectPresetBtn.setText(R.string.select_preset);
        layout.addView(selectPresetBtn, new LinearLayout.LayoutParams(-1, -2));

        this.rootLayout = layout;

        // The three widgets are fetched back from the freshly built tree by id and kept in fields,
        // which the state listener and setEnabledState rely on.
        View view = layout.findViewById(R.id.checkboxEnabled);
        Intrinsics.checkNotNullExpressionValue(view, "view.findViewById(R.id.checkboxEnabled)");
        this.enabledCheckBox = (MaterialCheckBox)view;

        View root = this.rootLayout;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }

        View slidersLay = root.findViewById(R.id.layoutSliders);
        Intrinsics.checkNotNullExpressionValue(slidersLay, "view.findViewById(R.id.layoutSliders)");
        this.slidersLayout = (LinearLayout)slidersLay;

        View root2 = this.rootLayout;
        if (root2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }

        View selectPresBtn = root2.findViewById(R.id.buttonSelectPreset);
        Intrinsics.checkNotNullExpressionValue(selectPresBtn, "view.findViewById(R.id.buttonSelectPreset)");

        this.selectPresetButton = (MaterialButton)selectPresBtn;

        CompoundButton checkBox = this.enabledCheckBox;
        if (checkBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("checkboxEnabled");
            throw null;
        }

        // Runs for every equalizer state the registry delivers, possibly many times over the
        // panel's life, so it starts by discarding the previous sliders and their views.
        class EqualizerStateListener extends Lambda implements Function1 {
            EqualizerStateListener() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                EqualizerStateCommand.EqualizerState state = (EqualizerStateCommand.EqualizerState)p1;
                Intrinsics.checkNotNullParameter(state, "it");

                ArrayList sliderList = EqualizerPanel.this.sliderList;
                sliderList.clear();
                ViewGroup slidersLayout = EqualizerPanel.this.slidersLayout;
                if (slidersLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("slidersLayout");
                    throw null;
                }

                slidersLayout.removeAllViews();

                // Both band level range ends are divided by 100 and passed through
                // MathUtils.scale, and both slider bounds come from these scaled ends.
                Pair bandLevelRange = state.bandLevelRange;
                int rangeFrom = ((Number)bandLevelRange.getFirst()).intValue();
                int rangeTo = ((Number)bandLevelRange.getSecond()).intValue();

                float scaledFrom = MathUtils.scale((double)rangeFrom / (double)100.0F);
                float scaledTo = MathUtils.scale((double)rangeTo / (double)100.0F);

                // Sliders and the preset button are only set up for a usable level range
                if (!(Math.abs(scaledTo - scaledFrom) < 1.0F)) {
                    // When the scaled ends differ by less than 1, no sliders are built and the
                    // preset button is not rewired, leaving the column empty.
                    List levels = state.levels;
                    int size = levels.size();
                    List centerFreqs = state.centerFreqs;
                    // Only bands present in both lists get a slider: 5 levels and 4 centre
                    // frequencies give 4 sliders, and the fifth level is ignored.
                    int max = Math.min(size, centerFreqs.size());

                    for (int i = 0; i < max; ++i) {
                        // Slider
                        Slider slider = new Slider(env.activity);
                        slider.setValueFrom(scaledFrom);
                        slider.setValueTo(scaledTo);

                        // The stored level is scaled the same way as the range ends before
                        // MathUtils.mapToRange gets it, with the upper bound passed before the
                        // lower one.
                        float sliderValue = MathUtils.mapToRange(MathUtils.scale(((Number)levels.get(i)).doubleValue() / 100.0), scaledTo, scaledFrom);

                        slider.setValue(sliderValue);

                        PercentFormatter formatter = new PercentFormatter(4);
                        slider.setLabelFormatter(formatter);
                        slider.setStepSize(1.0F);

                        slider.setLayoutParams((ViewGroup.LayoutParams)(new LinearLayout.LayoutParams(-1, -2)));
                        // The slider joins sliderList before it is attached, so the
                        // setEnabledState call at the end reaches it.
                        sliderList.add(slider);

                        ViewGroup slidersLayout2 = EqualizerPanel.this.slidersLayout;
                        if (slidersLayout2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("slidersLayout");
                            throw null;
                        }

                        TextView freqTitle = new TextView(env.activity);
                        int centerMilliHz = ((Number)centerFreqs.get(i)).intValue();
                        // The centre frequency is divided by 1000 with integer division for the
                        // label, so 60000 shows "60 Hz" and 1500 shows "1 Hz".
                        freqTitle.setText(String.valueOf(centerMilliHz / 1000) + " Hz");
                        freqTitle.setGravity(17);
                        // Each band adds its label and then its slider, so the column alternates
                        // title and slider.
                        slidersLayout2.addView((View)freqTitle);

                        ViewGroup slidersLayout3 = EqualizerPanel.this.slidersLayout;
                        if (slidersLayout3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("slidersLayout");
                            throw null;
                        }

                        slidersLayout3.addView((View)slider);
                        // The touch listener gets the raw, unscaled range ends and the band index
                        // i, not the slider's scaled bounds.
                        slider.addOnSliderTouchListener((Slider.OnSliderTouchListener)(new EffectSliderListener(rangeFrom, rangeTo, EqualizerPanel.this, i)));
                    }

                    View selectButton = EqualizerPanel.this.selectPresetButton;
                    if (selectButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("buttonSelectPreset");
                        throw null;
                    }

                    // The click listener captures this state, so the preset dialog lists the
                    // presets of the latest state that had a usable range.
                    selectButton.setOnClickListener(new PresetDialogClickListener(EqualizerPanel.this, env, state));
                }

                // This runs for every state, including the narrow-range case, and after the
                // sliders exist so new sliders take the flag. If the flag differs from the
                // checkbox, setChecked also fires EnabledToggleListener, which publishes the flag
                // back to the registry.
                EqualizerPanel.this.setEnabledState(state.enabled);
                return Unit.INSTANCE;
            }
        }

        // Listeners are attached only after every widget field is set, because the state listener
        // reads slidersLayout and selectPresetButton whenever it runs.
        checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)(new EnabledToggleListener(this, client)));
        client.register(EqualizerParams.stateKey, (Function1)(new EqualizerStateListener()));

        LinearLayout root3 = this.rootLayout;
        if (root3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }

        return root3;
    }

    /**
     * Mirrors one flag onto the checkbox, the preset button and every slider in sliderList. It
     * throws if called before createContent has set the checkbox and button fields.
     */
    public final void setEnabledState(boolean enabled) {
        CompoundButton box = this.enabledCheckBox;

        if (box == null) {
            Intrinsics.throwUninitializedPropertyAccessException("checkboxEnabled");
            throw null;
        }

        box.setChecked(enabled);

        View btn = this.selectPresetButton;
        if (btn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonSelectPreset");
            throw null;
        }

        btn.setEnabled(enabled);

        for (Slider slider : (ArrayList<Slider>) this.sliderList) {
            slider.setEnabled(enabled);
        }
    }
}
