/*
 * Defines the equalizer parameter set with id 1 and its typed keys, each pairing a numeric key id
 * with the type that encodes its value. The state key uses the custom state serializer.
 */
package app.equalizer;

import messaging.BooleanType;
import messaging.IntType;
import messaging.Params;
import messaging.PairType;
import kotlin.Pair;

public final class EqualizerParams extends Params {
  /**
   * This field initializer runs before the static block below, so the block can build the keys on
   * INSTANCE.
   */
  public static final EqualizerParams INSTANCE = new EqualizerParams(1);

  public static final Key<Boolean> enabledKey;
  public static final Key<Pair<Integer, Integer>> bandRangeKey;
  public static final Key<Integer> sessionIdKey;
  public static final Key<EqualizerStateCommand.EqualizerState> stateKey;

  public EqualizerParams(int id) {
    super(id);
  }

  static {
    EqualizerParams params = INSTANCE;
    BooleanType booleanType = BooleanType.INSTANCE;
    enabledKey = params.new Key<>(1, booleanType);
    PairType pairType = PairType.INSTANCE;
    bandRangeKey = params.new Key<>(2, pairType);
    IntType intType = IntType.INSTANCE;
    sessionIdKey = params.new Key<>(3, intType);
    EqualizerStateSerializer serializer = EqualizerStateSerializer.INSTANCE;
    stateKey = params.new Key<>(101, serializer);
  }
}
