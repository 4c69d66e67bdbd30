/*
 * Holds state normalization and small arithmetic and parcel helpers. As a ValueSetter, kind 1
 * stores a start and end pair on a RangeEffect, and any other kind stores a tempo on
 * TempoPrefsStore; each of these writes the fields, pushes the values on, and then saves.
 */
package app.savedfiles;

import android.os.Parcel;

import com.google.android.gms.internal.ads.E8;
import com.google.android.gms.internal.ads.kV;

import app.audio.engine.TempoPrefsStore;
import app.binder.RemoteObject;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.property.ValueSetter;
import app.tempo.effect.RangeEffect;

public final class StateCodec implements ValueSetter {
	public final int kind;

	public StateCodec(int kind) {
		this.kind = kind;
	}

	public static int normalizeState(int state) {
		int normalized;
		if (state != 1) {
			normalized = 2;
			if (state != 2) {
				if (state == 3) {
					return 3;
				}
				// Only 1, 2 and 3 are accepted; any other state, for example 0, throws a
				// NullPointerException here.
				throw null;
			}
		} else {
			normalized = 1;
		}
		return normalized;
	}

	public static int computeSize(int value, int paddingStart, int paddingEnd) {
		return kV.u(value) + paddingStart + paddingEnd;
	}

	/**
	 * Integer division truncates before base is added: first 3, second 5, value 4 and base 10 give
	 * 15 / 4 = 3, plus 10, which is 13; a value of 0 throws ArithmeticException.
	 */
	public static int scaleAndAdd(int first, int second, int value, int base) {
		return ((second * first) / value) + base;
	}

	public static RemoteObject readBinder(Parcel src, Parcel dest) {
		RemoteObject binder = RemoteObject.Stub.asInterface(src.readStrongBinder());
		E8.b(dest);
		return binder;
	}

	@Override
	public final void set(Object element, Object value) {
		int kind = this.kind;
		if (kind == 1) {
			RangeEffect rangeEffect = (RangeEffect) element;
			Pair pair = (Pair) value;
			Intrinsics.checkNotNullParameter(rangeEffect, "e");
			Intrinsics.checkNotNullParameter(pair, "p");
			long start = ((Number) pair.getFirst()).longValue();
			long end = ((Number) pair.getSecond()).longValue();
			rangeEffect.start = start;
			rangeEffect.end = end;
			// Listeners are notified of the new range before it is persisted.
			rangeEffect.notifyChanged();
			rangeEffect.persist();
			return;
		}
		TempoPrefsStore tempoPrefsStore = (TempoPrefsStore) element;
		double doubleValue = ((Double) value).doubleValue();
		Intrinsics.checkNotNullParameter(tempoPrefsStore, "e");
		tempoPrefsStore.tempo = doubleValue;
		TempoPrefsStore.Listener listener = tempoPrefsStore.listener;
		listener.setSpeed(doubleValue);
		// The rate sent to the listener is the new tempo times the stored rate; for example, tempo
		// 1.5 and rate 2.0 give 3.0.
		listener.setRate(tempoPrefsStore.tempo * tempoPrefsStore.rate);
		tempoPrefsStore.save();
	}
}
