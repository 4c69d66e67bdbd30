/*
 * Runnable that sets a token's active flag in the owning binder's callback registry to the stored
 * value. RegisteredCallback posts it through the binder's dispatcher whenever a client reports its
 * foreground state.
 */
package app.service;

import kotlin.jvm.internal.Intrinsics;

public final class CookieRunnable implements Runnable {
    public final SavingServiceBinder owner;
    public final Object cookie;
    public final boolean success;

    public CookieRunnable(SavingServiceBinder savingServiceBinder, Object cookie, boolean success) {
        this.owner = savingServiceBinder;
        this.cookie = cookie;
        this.success = success;
    }

    @Override
    public final void run() {
        SavingServiceBinder savingServiceBinder = this.owner;
        Intrinsics.checkNotNullParameter(savingServiceBinder, "this$0");
        Object obj = this.cookie;
        Intrinsics.checkNotNullParameter(obj, "$cookie");
        // Both captured references are checked first and throw if null, so setActive never
        // receives a null token.
        savingServiceBinder.callbacks.setActive(obj, this.success);
    }
}
