/*
 * Sends a RangeEffect's current state. sendState copies enabled, duration, start and end into an
 * immutable State and sends it under STATE_KEY, whose codec turns it into JSON.
 */
package app.tempo.effect;

import app.command.CommandCaller;
import app.command.CommandSender;

import kotlin.jvm.internal.Intrinsics;

public final class RangeStateSender extends CommandSender {
	public final RangeEffect effect;

	public RangeStateSender(RangeEffect rangeEffect, CommandCaller commandCaller) {
		super(commandCaller);
		Intrinsics.checkNotNullParameter((Object) rangeEffect, "effect");
		Intrinsics.checkNotNullParameter(commandCaller, "commandCaller");
		this.effect = rangeEffect;
	}

	@Override
	public final void sendState() {
		RangeEffect rangeEffect = this.effect;
		// The State is a snapshot taken at call time, so changes to the effect after this call are
		// not reflected in it.
		send(EffectKeys.STATE_KEY, new State(rangeEffect.enabled, rangeEffect.duration, rangeEffect.start, rangeEffect.end));
	}

	/**
	 * An immutable value holding the four range fields; StateCodec reads and writes it.
	 */
	public static final class State {
		public final boolean enabled;
		public final long duration;
		public final long start;
		public final long end;

		public State(boolean enabled, long duration, long start, long end) {
			this.enabled = enabled;
			this.duration = duration;
			this.start = start;
			this.end = end;
		}
	}
}
