/*
 * Handles a tap in the preset dialog by publishing the tapped row's index under the equalizer's
 * sessionIdKey through the panel's registry.
 */
package app.effects.ui;

import android.content.DialogInterface;

import app.equalizer.EqualizerParams;
import player.ui.EffectsRegistry;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PresetSelectListener implements DialogInterface.OnClickListener {
    public final List presets;
    public final EqualizerPanel panel;

    public PresetSelectListener(List presets, EqualizerPanel panel) {
        this.presets = presets;
        this.panel = panel;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        List presets = this.presets;
        Intrinsics.checkNotNullParameter(presets, "$presets");

        EqualizerPanel panel = this.panel;
        Intrinsics.checkNotNullParameter(panel, "this$0");

        // Indexes outside the preset list, including negative dialog button ids, are ignored, so
        // with three presets only 0, 1 and 2 are ever published.
        if (which >= 0 && which < presets.size()) {
            EffectsRegistry client = panel.effectsClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("effectsClient");
                throw null;
            }

            client.publish(EqualizerParams.sessionIdKey, which);
        }
    }
}
