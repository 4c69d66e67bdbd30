/*
 * A KeySet subtype whose nested Key pairs an index with a Serializer.
 */
package messaging;

import app.command.KeySet;

/** A KeySet whose keys take Serializers. */
public class Params extends KeySet {
    public Params(int id) {
        super(id);
    }

    public class Key<T> extends KeySet.Key<T> {
        public Key(int index, Serializer serializer) {
            super(index, serializer);
        }
    }
}
