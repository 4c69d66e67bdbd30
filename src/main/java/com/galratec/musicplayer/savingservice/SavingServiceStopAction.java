package com.galratec.musicplayer.savingservice;

import kotlin.Unit;

import isavingservice.ClientCallback;

import app.functional.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Releases one client callback; used when tasks are cancelled.
 */
public final class SavingServiceStopAction extends Lambda implements Function1 {
   public static final SavingServiceStopAction INSTANCE = new SavingServiceStopAction(1);

   public SavingServiceStopAction(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object value) {
      // The value must be a non-null ClientCallback; anything else fails the cast or the null
      // check.
      ClientCallback callback = (ClientCallback)value;
      Intrinsics.checkNotNullParameter(callback, "it");
      callback.release();
      return Unit.INSTANCE;
   }
}
