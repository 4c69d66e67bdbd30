/*
 * Holds an error's code, extra value and message, and passes all three unchanged to the onMessage
 * of each listener it is invoked with; AudioService creates one for each engine error report and
 * posts it for broadcast.
 */
package com.galratec.musicplayer.audioservice;

import kotlin.Unit;

import app.audio.service.AudioServiceListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorNotifier extends Lambda implements Function1 {
    public final int code;
    public final int extra;
    public final String message;

    @Override
    public final Object invoke(Object arg) {
        AudioServiceListener listener = (AudioServiceListener) arg;
        // A null listener throws here, so onMessage is never reached.
        Intrinsics.checkNotNullParameter(listener, "it");
        int code = this.code;
        int extra = this.extra;
        String message = this.message;
        listener.onMessage(code, extra, message);
        return Unit.INSTANCE;
    }

    public ErrorNotifier(int code, int extra, String message) {
        // Arity 1: one listener per call.
        super(1);
        this.code = code;
        this.extra = extra;
        this.message = message;
    }
}
