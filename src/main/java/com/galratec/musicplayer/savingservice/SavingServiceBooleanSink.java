/*
 * A stateless Function1 singleton that unboxes a Boolean and returns Unit with no other effect;
 * SavingService passes it as the second argument of its CallbackRegistry.
 */
package com.galratec.musicplayer.savingservice;

import kotlin.Unit;

import app.functional.Function1;

import kotlin.jvm.internal.Lambda;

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
