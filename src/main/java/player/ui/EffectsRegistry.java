/*
 * Sends effect parameter changes to the audio service. publish encodes a value with the
 * declaration's codec and enqueues a PayloadCall on the controller's hub, carrying the owner id,
 * the parameter index and the encoded string. register appends declaration–handler pairs to
 * listeners in call order and keeps duplicates.
 */
package player.ui;

import java.util.ArrayList;

import app.audio.listener.PayloadCall;
import app.audio.listener.ServiceContext;

import app.audio.params.EffectParameters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectsRegistry {
    public final ServiceContext controller;
    public final ArrayList<Registration<?>> listeners;

    public EffectsRegistry(ServiceContext controller) {
        this.controller = controller;
        this.listeners = new ArrayList<>();
    }

    public final <P> void register(EffectParameters.Declaration<P> declaration, Function1<? super P, Unit> handler) {
        listeners.add(new Registration<>(declaration, handler));
    }

    /**
     * Any Throwable from encoding or enqueueing is printed and swallowed, so a value that fails is
     * dropped without telling the caller.
     */
    public final <P> void publish(EffectParameters.Declaration<P> declaration, P p) {
        try {
            String payload = declaration.codec.encode(p);
            ServiceContext controller = this.controller;
            int id = declaration.owner.id;
            int index = declaration.index;
            PayloadCall payloadCall = new PayloadCall(id, index, payload);
            controller.hub.enqueueCallable(true, payloadCall);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static final class Registration<P> {
        public final EffectParameters.Declaration<P> declaration;
        public final Function1<P, Unit> handler;

        public Registration(EffectParameters.Declaration<P> declaration, Function1<? super P, Unit> handler) {
            super();
            this.declaration = declaration;
            // The unchecked cast narrows the wildcard handler to Function1<P, Unit>. It holds
            // because a handler that accepts a supertype of P also accepts any P.
            this.handler = (Function1<P, Unit>) handler;
        }
    }
}
