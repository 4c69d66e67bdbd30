package com.galratec.musicplayer.savingservice;

import kotlinbase.Unit;

import app.functional.Function1;

import jvmruntime.Lambda;

/**
 * Consumes a Boolean and ignores it; the cast still throws if the value is null or of another
 * type.
 */
public final class SavingServiceBooleanSink extends Lambda implements Function1 {
   public static final SavingServiceBooleanSink INSTANCE = new SavingServiceBooleanSink(1);

   public SavingServiceBooleanSink(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object value) {
      ((Boolean)value).booleanValue();
      return Unit.INSTANCE;
   }
}
