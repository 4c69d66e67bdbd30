/*
 * Applies an incoming Boolean to a RangeEffect's enabled flag; concat3 joins three strings in
 * order.
 */
package app.tempo.effect;

import app.command.Applier;

import kotlin.jvm.internal.Intrinsics;

public final class RangeEnabledCommand implements Applier {
	public static String concat3(String first, String second, String third) {
		return first + second + third;
	}

	@Override
	public void apply(Object e, Object obj) {
		// Sets the flag before notifyChanged and persist so both see the new value. A wrong
		// argument type fails at the cast, and a null flag fails on unboxing.
		RangeEffect rangeEffect = (RangeEffect) e;
		boolean booleanValue = ((Boolean) obj).booleanValue();
		Intrinsics.checkNotNullParameter((Object) rangeEffect, "e");
		rangeEffect.enabled = booleanValue;
		rangeEffect.notifyChanged();
		rangeEffect.persist();
	}
}
