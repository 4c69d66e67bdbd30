/*
 * Builds one codec registry for equalizer messages when the class loads. It binds each of the
 * three equalizer parameter keys to the codec that converts its values, on top of the shared
 * equalizer parameter definitions.
 */
package app.equalizer;

import booleans.BooleanCodec;
import app.compat.EqualizerBandUpdater;
import integers.IntCodec;
import messaging.CodecMap;
import messaging.CodecRegistry;
import messaging.Params;

public final class EqualizerCodecRegistry extends CodecRegistry {
  public static final EqualizerCodecRegistry REGISTRY;

  public EqualizerCodecRegistry(Params p, CodecMap codecs) {
    super(p, codecs);
  }

  static {
    EqualizerParams defs = EqualizerParams.INSTANCE;
    CodecMap codecs = new CodecMap();
    codecs.put(EqualizerParams.enabledKey, new BooleanCodec());
    codecs.put(EqualizerParams.bandRangeKey, new EqualizerBandUpdater());
    codecs.put(EqualizerParams.sessionIdKey, new IntCodec());
    REGISTRY = new EqualizerCodecRegistry(defs, codecs);
  }
}
