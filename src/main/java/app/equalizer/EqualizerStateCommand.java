/*
 * Sends a snapshot of the equalizer's current state through the command base. sendState copies the
 * effect's enabled flag, levels, presets, band range and center frequencies into an
 * EqualizerState. It then sends the state under the state key, whose serializer turns it into
 * JSON.
 */
package app.equalizer;

import kotlin.jvm.internal.Intrinsics;
import messaging.Command;
import messaging.CommandCaller;
import messaging.Params;
import kotlin.Pair;

import java.util.List;

public final class EqualizerStateCommand extends Command {
  public final EqualizerEffect effect;

  public EqualizerStateCommand(EqualizerEffect effect, CommandCaller commandCaller) {
    super(commandCaller);
    Intrinsics.checkNotNullParameter(effect, "effect");
    Intrinsics.checkNotNullParameter(commandCaller, "commandCaller");
    this.effect = effect;
  }

  @Override
  public final void sendState() {
    EqualizerEffect enabledSource = this.effect;
    boolean enabled = enabledSource.model.enabled;
    EqualizerEffect levelsSource = this.effect;
    var levels = levelsSource.model.levels;
    Intrinsics.checkNotNullParameter(levels, "levels");
    // The band range is widened from Short to Integer to match the state key's type. Arrays and
    // the preset list are copied into new lists, so later changes to the effect do not alter this
    // snapshot.
    EqualizerStateCommand.EqualizerState state = new EqualizerStateCommand.EqualizerState(enabled, kotlin.collections.ArraysKt.toList(levels), kotlin.collections.CollectionsKt.toList(this.effect.presets), new Pair<>(Integer.valueOf(((Number) this.effect.bandLevelRange.getFirst()).shortValue()), Integer.valueOf(((Number) this.effect.bandLevelRange.getSecond()).shortValue())), kotlin.collections.ArraysKt.toList(this.effect.centerFreqs));

    Params.Key<EqualizerStateCommand.EqualizerState> key = EqualizerParams.stateKey;
    super.send(key, state);
  }

  /**
   * Value holder for one snapshot; the fields are final, but the lists are stored as given.
   */
  public static final class EqualizerState {
    public final boolean enabled;
    public final List<Integer> levels;
    public final List<EqualizerEffect.Preset> presets;
    public final Pair<Integer, Integer> bandLevelRange;
    public final List<Integer> centerFreqs;

    public EqualizerState(boolean enabled, List<Integer> levels, List<EqualizerEffect.Preset> presets, Pair<Integer, Integer> bandLevelRange, List<Integer> centerFreqs) {
      this.enabled = enabled;
      this.levels = levels;
      this.presets = presets;
      this.bandLevelRange = bandLevelRange;
      this.centerFreqs = centerFreqs;
    }
  }
}
