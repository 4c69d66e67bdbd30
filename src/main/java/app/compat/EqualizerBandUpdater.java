/*
 * Groups small static helpers with an applier that sets one equalizer band. The apply method takes
 * the effect and a (band, level) pair. It stores the level in the effect's model when the band
 * index fits the model's array, saves the model, then sends the same level to the live platform
 * Equalizer if one exists. The validate helper passes values 1 to 5 through unchanged and throws
 * for anything else.
 */
package app.compat;

import android.media.audiofx.Equalizer;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import app.equalizer.EqualizerEffect;

import app.command.Applier;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.ads.oH;

import kotlin.Pair;

public final class EqualizerBandUpdater implements Applier {
    public static final int validate(int value) {
        switch (value) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                throw null;
        }
    }

    public static final String concat(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    public static final void report(int number, String prefix, String label) {
        oH.f(label, new StringBuilder(prefix).append(number).toString());
    }

    public static final void logResponse(BillingResult result) {
        Intrinsics.checkNotNullParameter(result, "r");
        Log.v("BillingHelper", "response code: " + result.a);
    }

    @Override
    public void apply(Object obj, Object obj2) {
        EqualizerEffect equalizerEffect = (EqualizerEffect) obj;
        Pair pair = (Pair) obj2;
        Intrinsics.checkNotNullParameter(equalizerEffect, "e");
        Intrinsics.checkNotNullParameter(pair, "p");
        int intValue = ((Number) pair.getFirst()).intValue();
        int intValue2 = ((Number) pair.getSecond()).intValue();
        int[] levels = equalizerEffect.model.levels;
        // An index past the array skips only the model write; the model is still saved and the
        // level still sent. For example, band 7 with a 5-entry array leaves the array unchanged.
        if (intValue < levels.length) {
            levels[intValue] = intValue2;
        }
        equalizerEffect.saveModel();
        try {
            Equalizer equalizer = equalizerEffect.equalizer;
            if (equalizer != null) {
                // Band and level are narrowed to short for the platform call. A failure here is
                // printed and swallowed, so the saved model change stands.
                equalizer.setBandLevel((short) intValue, (short) intValue2);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
