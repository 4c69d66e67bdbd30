/*
 * Singleton function that reads secondaryValue from an EffectsStateChange, for use as a
 * ScaleSliderControl valueSelector; a null argument fails the not-null check.
 */
package app.effects.ui;

import app.audio.engine.EffectsState;

import kotlin.jvm.internal.Intrinsics;

public final class SecondaryValueSelector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final SecondaryValueSelector INSTANCE = new SecondaryValueSelector(1);

    public SecondaryValueSelector(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p1) {
        final EffectsState.EffectsStateChange it = (EffectsState.EffectsStateChange) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.secondaryValue;
    }
}
