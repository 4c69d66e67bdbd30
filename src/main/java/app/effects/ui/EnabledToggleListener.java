/*
 * Reacts to the equalizer's enabled checkbox. Each change first updates the panel's own widgets
 * through setEnabledState, then publishes the new flag to the effects registry under the
 * equalizer's enabled key.
 */
package app.effects.ui;

import android.widget.CompoundButton;

import app.equalizer.EqualizerParams;
import player.ui.EffectsRegistry;

import kotlin.jvm.internal.Intrinsics;

public final class EnabledToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EqualizerPanel panel;
    public final EffectsRegistry effectsClient;

    public EnabledToggleListener(EqualizerPanel panel, EffectsRegistry effectsClient) {
        this.panel = panel;
        this.effectsClient = effectsClient;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean enabled) {
        EqualizerPanel panel = this.panel;
        Intrinsics.checkNotNullParameter(panel, "this$0");

        EffectsRegistry client = this.effectsClient;
        Intrinsics.checkNotNullParameter(client, "$effectsClient");

        // The local widgets are updated before publishing, so the checkbox, preset button and band
        // sliders already match the new flag when the registry is told.
        panel.setEnabledState(enabled);
        client.publish(EqualizerParams.enabledKey, enabled);
    }
}
