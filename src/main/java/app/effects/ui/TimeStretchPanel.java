/*
 * Builds the time-stretch card: a column of mode options, one per engine type, with a hidden group
 * of three millisecond sliders placed under the manual SoundTouch option. The panel keeps the
 * current EffectSettings and selected mode. Slider and picker listeners replace the settings and
 * publish them, while engine STATE events overwrite both, tick the matching option and refresh the
 * rows. createContent must store the registry and environment and create the radio group before
 * addModeOption, ManualSliderGroup or SliderRow run, since all three read those fields.
 */
package app.effects.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import app.audio.engine.EffectEvent;
import app.audio.engine.EffectSettings;
import app.audio.engine.EffectsState;
import app.audio.engine.EngineType;
import app.main.UiEnv;
import player.ui.EffectCard;
import player.ui.EffectsRegistry;
import app.database.ItemInflater;
import app.ui.widget.MaterialCheckBox2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimeStretchPanel extends EffectCard {
    /**
     * Shared by every row and read through each row's getter. It is replaced whole by the setters
     * and by STATE events, and starts as a default EffectSettings.
     */
    public EffectSettings settings;
    /**
     * Starts as SOUNDTOUCH and is overwritten by each STATE event.
     */
    public EngineType selectedMode;
    public RadioGroup radioGroup;
    public ManualSliderGroup manualGroup;
    public EffectsRegistry effectsClient;
    public UiEnv environment;
    /**
     * Maps each engine type to its option in the order the options were added, so a STATE event
     * can find the one to tick.
     */
    public final LinkedHashMap buttonsByMode;
    public LinearLayout rootLayout;

    public TimeStretchPanel() {
        this.settings = new EffectSettings();
        this.selectedMode = EngineType.SOUNDTOUCH;
        this.buttonsByMode = new LinkedHashMap();
    }

    @Override
    public final View createContent(final UiEnv env, ViewGroup parent, EffectsRegistry client) {
        // These two are stored first, because addModeOption and the slider rows throw if the
        // environment or the radio group is still unset.
        this.effectsClient = client;
        this.environment = env;
        Activity context = env.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        RadioGroup radio = new RadioGroup(root.getContext());
        radio.setId(R.id.radioGroup);
        root.addView(radio, new LinearLayout.LayoutParams(-1, -2));
        this.rootLayout = root;

        View groupView = root.findViewById(R.id.radioGroup);
        Intrinsics.checkNotNullExpressionValue(groupView, "view.findViewById(R.id.radioGroup)");
        RadioGroup group = (RadioGroup) groupView;
        this.radioGroup = group;
        group.removeAllViews();
        group.setOrientation(LinearLayout.VERTICAL);

        // The three options appear in this order, and the manual group's layout is placed straight
        // after the third one.
        this.addModeOption(EngineType.SOUNDTOUCH, R.string.mode_soundtouch);
        this.addModeOption(EngineType.SONIC, R.string.sonic);
        this.addModeOption(EngineType.SOUNDTOUCH_MANUAL, R.string.mode_soundtouch_manual);

        // Brings row labels and sliders in line with the current settings before any STATE event
        // arrives.
        ManualSliderGroup custom = this.manualGroup;
        if (custom != null) {
            for (SliderRow row : (ArrayList<SliderRow>) custom.sliderRows) {
                row.refresh();
            }
        }

        // Runs for each STATE event from the registry: it records the engine type, clears the
        // group's check, ticks the matching option, replaces the settings and refreshes the slider
        // rows.
        class SettingsListener extends Lambda implements Function1 {
            public SettingsListener() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object p1) {
                EffectsState.EffectsStateChange state = (EffectsState.EffectsStateChange) p1;
                Intrinsics.checkNotNullParameter(state, "it");

                EngineType engineType = state.engineType;
                TimeStretchPanel.this.selectedMode = engineType;
                RadioGroup radioGroup = TimeStretchPanel.this.radioGroup;
                if (radioGroup != null) {
                    radioGroup.clearCheck();

                    LinkedHashMap buttons = TimeStretchPanel.this.buttonsByMode;
                    // An engine type with no added option gets null here, and nothing is ticked.
                    CompoundButton button = (MaterialCheckBox2) buttons.get(engineType);
                    if (button != null) {
                        // Checking an option that was unchecked also fires its
                        // EngineTypeCheckedListener.
                        button.setChecked(true);
                    }

                    EffectSettings settings = state.settings;
                    // Settings from the event replace the panel's own, so values set through the
                    // rows are overwritten by whatever the event carries.
                    TimeStretchPanel.this.settings = settings;

                    TimeStretchPanel.ManualSliderGroup customGroup = TimeStretchPanel.this.manualGroup;
                    if (customGroup != null) {
                        for (SliderRow row : (ArrayList<SliderRow>) customGroup.sliderRows) {
                            row.refresh();
                        }
                    }

                    return Unit.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("radioGroup");
                    throw null;
                }
            }
        }

        client.register(EffectEvent.STATE, (Function1)(new SettingsListener()));

        LinearLayout root2 = this.rootLayout;
        if (root2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }

        return root2;
    }

    /**
     * Adds one checkbox-style option for mode to the radio group and records it in buttonsByMode.
     * For SOUNDTOUCH_MANUAL it also builds a ManualSliderGroup, adds its hidden layout right after
     * the option and stores it as manualGroup. Adding the same mode twice replaces its map entry
     * and, for the manual mode, manualGroup.
     */
    public final void addModeOption(EngineType mode, final int nameResId) {
        UiEnv env = this.environment;
        if (env == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }

        String title = env.activity.getString(nameResId);
        Intrinsics.checkNotNullExpressionValue(title, "env.activity.getString(nameResId)");

        Object checkedStates = MaterialCheckBox2.ENABLED_CHECKED_STATES;

        View groupView = this.radioGroup;
        if (groupView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("radioGroup");
            throw null;
        }

        Context context = groupView.getContext();

        MaterialCheckBox2 option = new MaterialCheckBox2(context, (AttributeSet)null);
        option.setText((CharSequence)title);
        option.setEnabled(true);
        option.setChecked(false);

        // Only the manual mode gets its own group of sliders
        ManualSliderGroup customGroup = mode == EngineType.SOUNDTOUCH_MANUAL
                ? new ManualSliderGroup()
                : null;

        // The listener gets the mode and its slider group, which is null for the non-manual modes.
        option.setOnCheckedChangeListener(new EngineTypeCheckedListener(this, mode, customGroup));
        ViewGroup layout = this.radioGroup;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("radioGroup");
            throw null;
        }

        layout.addView((View)option);
        this.buttonsByMode.put(mode, option);

        if (customGroup != null) {
            ViewGroup layout2 = this.radioGroup;
            if (layout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("radioGroup");
                throw null;
            }

            View customRowLayout = customGroup.layout;
            ViewGroup.LayoutParams params = new RadioGroup.LayoutParams(-1, -2);
            layout2.addView(customRowLayout, params);
            this.manualGroup = customGroup;
        }
    }

    /**
     * Holds the three time-stretch rows in one vertical layout that starts GONE. The rows are kept
     * in sliderRows so every listener can refresh them together.
     */
    public final class ManualSliderGroup {
        public final LinearLayout layout;
        public final ArrayList sliderRows;

        public ManualSliderGroup() {
            View radioGroup = TimeStretchPanel.this.radioGroup;
            if (radioGroup == null) {
                Intrinsics.throwUninitializedPropertyAccessException("radioGroup");
                throw null;
            }
            Context context = radioGroup.getContext();
            this.layout = new LinearLayout(context);
            this.sliderRows = new ArrayList();
            this.layout.setOrientation(LinearLayout.VERTICAL);
            this.layout.setVisibility(View.GONE);

            ManualSliderGroupFirstGetter getter1 = ManualSliderGroupFirstGetter.INSTANCE;
            ManualSliderGroupFirstSetter setter1 = ManualSliderGroupFirstSetter.INSTANCE;
            // Each row gets its label, inclusive bounds in milliseconds and the matching getter
            // and setter: sequence 10 to 180, seek window 5 to 50, overlap 1 to 20.
            this.sliderRows.add(new SliderRow(this.layout, R.string.sequence, 10, 180, getter1, setter1));

            ManualSliderGroupSecondGetter getter2 = ManualSliderGroupSecondGetter.INSTANCE;
            ManualSliderGroupSecondSetter setter2 = ManualSliderGroupSecondSetter.INSTANCE;
            this.sliderRows.add(new SliderRow(this.layout, R.string.seek_window, 5, 50, getter2, setter2));

            ManualSliderGroupThirdGetter getter3 = ManualSliderGroupThirdGetter.INSTANCE;
            ManualSliderGroupThirdSetter setter3 = ManualSliderGroupThirdSetter.INSTANCE;
            this.sliderRows.add(new SliderRow(this.layout, R.string.overlap, 1, 20, getter3, setter3));
        }
    }

    /**
     * One labelled control row: a slider and a value button bound to one settings field through
     * valueGetter. The setter is used only by the listeners this row installs.
     */
    public final class SliderRow {
        public final Slider slider;
        public final MaterialButton button;
        public final String label;
        public final Function1 valueGetter;

        public SliderRow(LinearLayout parentLayout, int labelResId, final int minValue, final int maxValue, Function1 valueGetter, final Function2 valueSetter) {
            this.valueGetter = valueGetter;
            UiEnv env = TimeStretchPanel.this.environment;
            if (env == null) {
                Intrinsics.throwUninitializedPropertyAccessException("env");
                throw null;
            }

            String label = env.activity.getString(labelResId);
            Intrinsics.checkNotNullExpressionValue(label, "env.activity.getString(prefixResId)");
            this.label = label;

            View radioGroup = TimeStretchPanel.this.radioGroup;
            if (radioGroup == null) {
                Intrinsics.throwUninitializedPropertyAccessException("radioGroup");
                throw null;
            }
            Context context = radioGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "radioGroup.context");

            // The row's views come from ItemInflater and must include ids buttonValue and slider;
            // the cast fails for anything but a LinearLayout.
            View rowLayout = (LinearLayout) (new ItemInflater(context, 6).secondary);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);

            parentLayout.addView(rowLayout, params);

            this.button = (MaterialButton) rowLayout.findViewById(R.id.buttonValue);
            this.slider = (Slider) rowLayout.findViewById(R.id.slider);

            // Tapping the value button opens a picker limited to the same bounds as the slider.
            this.button.setOnClickListener(new PickerClickListener(TimeStretchPanel.this, this, minValue, maxValue, valueSetter));

            this.slider.setValueFrom(minValue);
            this.slider.setValueTo(maxValue);
            // The slider starts at this field's value in the current settings, converted to int.
            this.slider.setValue(((Number) valueGetter.invoke(TimeStretchPanel.this.settings)).intValue());

            // Changes are committed only when a touch ends, through SliderRowChangeListener with
            // the same bounds and setter.
            this.slider.addOnSliderTouchListener(new SliderRowChangeListener(minValue, maxValue, TimeStretchPanel.this, valueSetter));

            this.slider.setLabelFormatter(new android.support.v4.media.a_2());

            // Sets the button text right away, so the row never appears without its value.
            this.refresh();
        }

        // Methods

        public final void refresh() {
            // Reads the field from the panel's current settings and shows it both ways: for a
            // value of 40 the button reads "<label>: 40 ms" and the slider moves to 40.
            int value = ((Number)this.valueGetter.invoke(TimeStretchPanel.this.settings)).intValue();

            String text = this.label + ": " + value + " " + "ms";
            this.button.setText(text);
            this.slider.setValue((float)value);
        }
    }
}
