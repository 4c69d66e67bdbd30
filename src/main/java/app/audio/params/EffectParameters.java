package app.audio.params;

import app.command.Codec;

/**
 * A numbered group of effect parameters; a value travels as (group id, parameter index, JSON).
 */
public class EffectParameters {
    public final int id;

    public EffectParameters(int id) {
        this.id = id;
    }

    /** One parameter of a group and the codec of its value. */
    public static class Declaration<P> {
        public final EffectParameters owner;
        public final int index;
        public final Codec codec;

        public Declaration(EffectParameters owner, int index, Codec codec) {
            this.owner = owner;
            this.index = index;
            this.codec = codec;
        }
    }
}
