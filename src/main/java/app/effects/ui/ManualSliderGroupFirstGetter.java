/*
 * Reads sequenceMs from an EffectSettings. ManualSliderGroup passes the shared INSTANCE as the
 * getter of its sequence row, which uses it to seed the slider and picker and to refresh the row.
 */
package app.effects.ui;

import app.audio.engine.EffectSettings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ManualSliderGroupFirstGetter extends Lambda implements Function1 {
    public static final ManualSliderGroupFirstGetter INSTANCE = new ManualSliderGroupFirstGetter(1);

    public ManualSliderGroupFirstGetter(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object p1) {
        EffectSettings s = (EffectSettings)p1;

        Intrinsics.checkNotNullParameter(s, "it");

        return s.sequenceMs;
    }
}
