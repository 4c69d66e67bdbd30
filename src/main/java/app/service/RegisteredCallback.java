/*
 * Binder stub handed to a client after it registers. Each notifyForeground call posts a
 * CookieRunnable that sets this registration's token active or inactive through the binder's
 * dispatcher.
 */
package app.service;

import callback.CallbackBase;

public final class RegisteredCallback extends CallbackBase.Stub {
    public final SavingServiceBinder binder;
    public final Object token;

    public RegisteredCallback(SavingServiceBinder savingServiceBinder, Object token) {
        this.binder = savingServiceBinder;
        this.token = token;
    }

    @Override
    public final void notifyForeground(boolean state) {
        SavingServiceBinder savingServiceBinder = this.binder;
        savingServiceBinder.dispatcher.execute(new CookieRunnable(savingServiceBinder, this.token, state));
    }
}
