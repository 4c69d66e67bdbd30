/*
 * Registers a client callback with the binder's callback registry and then tells the client which
 * binder object to use for later calls. A fresh token object keys the registration and is marked
 * active at once. The token is then handed to a RegisteredCallback, so the client's later
 * notifyForeground calls toggle exactly this registration.
 */
package app.service;

import android.os.RemoteException;

import app.saving.ClientCallback;

import kotlin.jvm.internal.Intrinsics;

import callback.IBaseServiceCallback;

import helpers.CallbackRegistry;

public final class RegisterCallbackRunnable implements Runnable {
    public final SavingServiceBinder binder;
    public final ClientCallback callback;
    public final IBaseServiceCallback registeredCallback;

    public RegisterCallbackRunnable(SavingServiceBinder savingServiceBinder, ClientCallback clientCallback, IBaseServiceCallback onRegisteredCallback) {
        this.binder = savingServiceBinder;
        this.callback = clientCallback;
        this.registeredCallback = onRegisteredCallback;

    }

    @Override
    public final void run() {
        SavingServiceBinder savingServiceBinder = this.binder;
        Intrinsics.checkNotNullParameter(savingServiceBinder, "this$0");
        ClientCallback ccb = this.callback;
        Intrinsics.checkNotNullParameter(ccb, "$ccb");
        IBaseServiceCallback cOnRegisteredCb = this.registeredCallback;
        Intrinsics.checkNotNullParameter(cOnRegisteredCb, "$cOnRegisteredCb");
        // A new token on every run keeps two registrations of the same client callback apart.
        Object token = new Object();
        CallbackRegistry<ClientCallback> callbackRegistry = savingServiceBinder.callbacks;
        callbackRegistry.callbacks.register(ccb, token);
        callbackRegistry.setActive(token, true);
        // A RemoteException from the client is printed and swallowed, and the registration made
        // above stays in place.
        try {
            RegisteredCallback registeredCallback = new RegisteredCallback(savingServiceBinder, token);
            cOnRegisteredCb.onRegistered(registeredCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


}
