/*
 * Defines the keys of a command key set with id 2. An enabled flag uses key id 1, a pair of longs
 * uses id 2, and the range State uses id 101. Each key is tied to the codec that turns its value
 * into text.
 */
package app.tempo.effect;

import app.command.BooleanCodec;
import app.command.KeySet;
import app.command.PairCodec;

import kotlin.Pair;

public final class EffectKeys extends KeySet {
	public static final EffectKeys INSTANCE = new EffectKeys(2);
	public static final KeySet.Key<Boolean> ENABLED_KEY = INSTANCE.new Key<>(1, BooleanCodec.INSTANCE);
	public static final KeySet.Key<Pair<Long, Long>> RANGE_KEY = INSTANCE.new Key<>(2, PairCodec.INSTANCE);
	public static final KeySet.Key<RangeStateSender.State> STATE_KEY = INSTANCE.new Key<>(101, StateCodec.INSTANCE);

	public EffectKeys(int id) {
		super(id);
	}
}
