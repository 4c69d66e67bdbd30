package com.galratec.musicplayer.savingservice;

import kotlin.Unit;

import isavingservice.ClientCallback;

import app.functional.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Releases one client callback once all requests have finished; it does the same as
 * SavingServiceStopAction.
 */
public final class SavingServiceDisconnectAction extends Lambda implements Function1 {
   public static final SavingServiceDisconnectAction INSTANCE = new SavingServiceDisconnectAction(1);

   public SavingServiceDisconnectAction(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object value) {
      // The value must be a non-null ClientCallback, which is released right away.
      ClientCallback callback = (ClientCallback)value;
      Intrinsics.checkNotNullParameter(callback, "it");
      callback.release();
      return Unit.INSTANCE;
   }
}
