/*
 * Builds new settings when the seek window row's slider or picker commits a value: the value is
 * converted to int and handed, with the current settings p, to EffectSettings.copy. The shared
 * INSTANCE is passed as that row's setter.
 */
package app.effects.ui;

import app.audio.engine.EffectSettings;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ManualSliderGroupSecondSetter extends Lambda implements Function2 {
    public static final ManualSliderGroupSecondSetter INSTANCE = new ManualSliderGroupSecondSetter(2);

    public ManualSliderGroupSecondSetter(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        EffectSettings p = (EffectSettings)p1;
        int v = ((Number)p2).intValue();

        Intrinsics.checkNotNullParameter(p, "p");

        return EffectSettings.copy(p, 0, v, 0, 5);
    }
}
