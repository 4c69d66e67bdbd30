/*
 * Only a namespace for Command, whose constructor hands owner, index and codec straight to
 * EffectParameters.Declaration; the private constructor stops instances.
 */
package app.command;

import app.audio.params.EffectParameters;

public final class Commands {
    private Commands() {
    }

    /** A parameter that carries values of type T. */
    public static class Command<T> extends EffectParameters.Declaration<T> {
        public Command(EffectParameters owner, int index, Codec codec) {
            super(owner, index, codec);
        }
    }
}
