/*
 * Reads overlapMs from an EffectSettings. ManualSliderGroup passes the shared INSTANCE as the
 * getter of its overlap row, which uses it to seed the slider and picker and to refresh the row.
 */
package app.effects.ui;

import app.audio.engine.EffectSettings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ManualSliderGroupThirdGetter extends Lambda implements Function1 {
    public static final ManualSliderGroupThirdGetter INSTANCE = new ManualSliderGroupThirdGetter(1);

    public ManualSliderGroupThirdGetter(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object p1) {
        EffectSettings s = (EffectSettings)p1;

        Intrinsics.checkNotNullParameter(s, "it");

        return s.overlapMs;
    }
}
