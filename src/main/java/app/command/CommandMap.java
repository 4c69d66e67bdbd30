/*
 * Maps each key to its applier; put replaces any applier already stored for the same key.
 */
package app.command;

import java.util.HashMap;

/** The applier of each key of a key set. */
public class CommandMap<T> {
    public final HashMap<KeySet.Key<?>, Applier> appliers = new HashMap<>();

    public final void put(KeySet.Key<?> key, Applier applier) {
        appliers.put(key, applier);
    }
}
