/*
 * Registers handlers for the effect keys in a single shared module. The enabled key goes to
 * RangeEnabledCommand and the range pair goes to an IndexedApplier built with 1. STATE_KEY gets no
 * handler in this map.
 */
package app.tempo.effect;

import app.command.CommandMap;
import app.command.CommandModule;
import app.command.KeySet;
import app.dispatch.IndexedApplier;

public final class RangeCommands extends CommandModule {
	public static final RangeCommands INSTANCE;

	static {
		EffectKeys effectKeys = EffectKeys.INSTANCE;
		CommandMap commandMap = new CommandMap<>();
		commandMap.put(EffectKeys.ENABLED_KEY, new RangeEnabledCommand());
		commandMap.put(EffectKeys.RANGE_KEY, new IndexedApplier(1));
		INSTANCE = new RangeCommands(effectKeys, commandMap);
	}

	public RangeCommands(KeySet keySet, CommandMap commandMap) {
		super(keySet, commandMap);
	}
}
