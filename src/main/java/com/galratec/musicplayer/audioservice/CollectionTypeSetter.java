/*
 * Applied to one AudioServiceListener at a time: it checks the stored collection type, converts it
 * with CollectionTypes.fromValue, passes the result to the listener's onVolumeChanged, and returns
 * Unit.
 */
package com.galratec.musicplayer.audioservice;

import types.CollectionTypes;

import app.checks.Checks;

import kotlin.Unit;

import app.audio.service.AudioServiceListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectionTypeSetter extends Lambda implements Function1 {
    public final int collectionType;

    public CollectionTypeSetter(int collectionType) {
        // 1 is the lambda's arity, matching invoke's single listener argument.
        super(1);
        this.collectionType = collectionType;
    }

    @Override
    public final Object invoke(Object arg) {
        AudioServiceListener listener = (AudioServiceListener) arg;
        // A null listener throws here, before the stored value is read.
        Intrinsics.checkNotNullParameter(listener, "listener");
        int value = this.collectionType;
        Checks.checkIntParam("collectionType", value);
        int type = CollectionTypes.fromValue(value);
        listener.onVolumeChanged(type);
        return Unit.INSTANCE;
    }
}
