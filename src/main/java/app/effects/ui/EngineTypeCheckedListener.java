/*
 * Reacts to an engine-type toggle: when it becomes checked for a new type, the panel records the
 * type and publishes it as an ENGINE_TYPE event, and the type's manual slider group, if any, is
 * shown while checked and hidden otherwise.
 */
package app.effects.ui;

import android.widget.CompoundButton;

import app.audio.engine.EffectEvent;
import app.audio.engine.EngineType;
import player.ui.EffectsRegistry;

import kotlin.jvm.internal.Intrinsics;

public final class EngineTypeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TimeStretchPanel owner;
    public final EngineType engineType;
    public final TimeStretchPanel.ManualSliderGroup holder;

    public EngineTypeCheckedListener(TimeStretchPanel owner, EngineType engineType, TimeStretchPanel.ManualSliderGroup holder) {
        this.owner = owner;
        this.engineType = engineType;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final TimeStretchPanel owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        final EngineType engineType = this.engineType;
        Intrinsics.checkNotNullParameter(engineType, "$engineType");
        // Re-checking the already selected type publishes nothing, and unchecking never changes
        // selectedMode.
        if (isChecked && owner.selectedMode != engineType) {
            owner.selectedMode = engineType;
            EffectsRegistry effectsClient = owner.effectsClient;
            if (effectsClient == null) {
                // effectsClient is a late-initialized property; reaching this before it is
                // assigned throws.
                Intrinsics.throwUninitializedPropertyAccessException("effectsClient");
                throw null;
            }
            effectsClient.publish(EffectEvent.ENGINE_TYPE, engineType.value);
        }
        TimeStretchPanel.ManualSliderGroup manualSliderGroup = holder;
        if (manualSliderGroup != null) {
            // 0 is VISIBLE and 8 is GONE, so the hidden group takes no layout space; a null holder
            // skips this step.
            manualSliderGroup.layout.setVisibility(isChecked ? 0 : 8);
        }
    }
}
