/*
 * Adapts the service's callback to ForegroundListener so the connector can forward foreground
 * changes. Any failure is printed and never reaches the caller.
 */
package app.service.connector;

import callback.CallbackBase;

public final class ServiceCallbackWrapper implements ForegroundListener {

    public final CallbackBase callback;

    public ServiceCallbackWrapper(CallbackBase callback_) {
        this.callback = callback_;
    }

    @Override
    public final void onForegroundChanged(boolean foreground) {
        try {
            callback.notifyForeground(foreground);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
