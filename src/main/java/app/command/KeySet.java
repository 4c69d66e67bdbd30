/*
 * Groups command keys under one id; each Key adds itself to keys as it is built, and find scans
 * that list for an index.
 */
package app.command;

import app.audio.params.EffectParameters;

import java.util.ArrayList;

/**
 * A parameter group whose keys register themselves, so an incoming key id finds its key.
 */
public class KeySet extends EffectParameters {
    public final ArrayList<Key<?>> keys = new ArrayList<>();

    public KeySet(int id) {
        super(id);
    }

    public final Key<?> find(int index) {
        for (Key<?> key : keys) {
            // First match wins, so a duplicated index hides the later key; an unknown index gives
            // null.
            if (key.index == index) return key;
        }
        return null;
    }

    public class Key<T> extends Commands.Command<T> {
        public Key(int index, Codec codec) {
            super(KeySet.this, index, codec);
            keys.add(this);
        }
    }
}
