/*
 * Builds new settings when the sequence row's slider or picker commits a value: the value is
 * converted to int and handed, with the current settings p, to EffectSettings.copy. The shared
 * INSTANCE is passed as that row's setter.
 */
package app.effects.ui;

import app.audio.engine.EffectSettings;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ManualSliderGroupFirstSetter extends Lambda implements Function2 {
    public static final ManualSliderGroupFirstSetter INSTANCE = new ManualSliderGroupFirstSetter(2);

    public ManualSliderGroupFirstSetter(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        EffectSettings p = (EffectSettings)p1;
        int v = ((Number)p2).intValue();

        Intrinsics.checkNotNullParameter(p, "p");

        return EffectSettings.copy(p, v, 0, 0, 6);
    }
}
