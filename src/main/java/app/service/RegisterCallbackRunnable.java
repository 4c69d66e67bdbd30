package app.service;

import android.os.RemoteException;

import com.galratec.iservice.isavingservice.ClientCallback;

import U3.Intrinsics;

import serviceipc.IBaseServiceCallback;

import servicesupport.CallbackRegistry;

/**
 * Registers a client callback under a new token and hands the client a handle that is tied to that
 * token.
 */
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
        Intrinsics.e(savingServiceBinder, "this$0");
        ClientCallback ccb = this.callback;
        Intrinsics.e(ccb, "$ccb");
        IBaseServiceCallback cOnRegisteredCb = this.registeredCallback;
        Intrinsics.e(cOnRegisteredCb, "$cOnRegisteredCb");
        // A new plain Object is used as the token, so each registration gets its own identity.
        Object token = new Object();
        CallbackRegistry<ClientCallback> callbackRegistry = savingServiceBinder.callbacks;
        callbackRegistry.callbackList.register(ccb, token);
        // The new registration starts with its cookie state set to true.
        callbackRegistry.setCookieState(token, true);
        try {
            RegisteredCallback registeredCallback = new RegisteredCallback(savingServiceBinder, token);
            cOnRegisteredCb.onRegistered(registeredCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


}
