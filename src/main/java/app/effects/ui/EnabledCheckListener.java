/*
 * Checkbox listener that enables or disables a time range card's slider and buttons, then
 * publishes the new enabled flag to the effects registry under the enabled key.
 */
package app.effects.ui;

import android.widget.CompoundButton;
import app.tempo.effect.EffectKeys;
import kotlin.jvm.internal.Intrinsics;
import player.ui.EffectsRegistry;

public final class EnabledCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final EffectsRegistry effectsClient;
    public final TimeRangeHolder owner;

    public EnabledCheckListener(TimeRangeHolder timeRangeHolder, EffectsRegistry effectsRegistry) {
        this.owner = timeRangeHolder;
        this.effectsClient = effectsRegistry;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        TimeRangeHolder timeRangeHolder = this.owner;
        Intrinsics.checkNotNullParameter(timeRangeHolder, "this$0");
        EffectsRegistry effectsRegistry = this.effectsClient;
        Intrinsics.checkNotNullParameter(effectsRegistry, "$effectsClient");
        // Passing true tells setControlsEnabled not to set the checkbox again, since the user's
        // click already changed it.
        timeRangeHolder.setControlsEnabled(z, true);
        // State coming back from the registry goes through the card's StateObserver instead, which
        // passes false and so also updates the checkbox.
        effectsRegistry.publish(EffectKeys.ENABLED_KEY, Boolean.valueOf(z));
    }
}
