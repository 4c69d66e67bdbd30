package app.service.connector;

import compat.ContextCompat;
import app.functional.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tasks.RestartTask;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IInterface;
import android.util.Log;

/**
 * Manages start, bind, retry and restart for one service, and gives registries a lazy getter for
 * the service.
 */
public abstract class BaseServiceConnector<S extends IInterface, L extends IInterface, C, A extends ForegroundListener, H extends CallbackRegistry<S, C, ?>> {
    public BaseServiceConnection<?, ?, ?> connection;
    public final Context context;
    public final Handler handler;
    public final boolean useForegroundService;
    public final H connector;
    public S service;
    public boolean started;
    public A serviceCallbacks;
    public boolean connectable;
    public boolean inForeground;
    public boolean restartPending;

    public abstract Class<? extends Service> getServiceClass();

    public abstract BaseServiceConnection createConnection(Handler handler, ServiceConnectionListener listener);

    public abstract L createInterface(BaseServiceConnection<S, L, A> connection);

    public BaseServiceConnector(
            Context context_,
            Handler handler_,
            boolean useForegroundService_,
            Function1<? super Function0<? extends S>, ? extends H> connectorFactory
    ) {
        Intrinsics.checkNotNullParameter(context_, "context");
        this.handler = handler_;
        this.useForegroundService = useForegroundService_;
        // Keeps the application context, so no Activity is held and bind and unbind share one
        // context.
        Context applicationContext = context_.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.context = applicationContext;
        H created = connectorFactory.invoke(new ServiceProvider());
        this.connector = (H)created;
        this.connectable = true;
        this.inForeground = true;
    }

    public final void restart() {
        Log.d("BaseServiceConnector", "restart");
        // Unbinding first clears the service and the connection, so late callbacks for the old
        // connection fail the identity checks.
        unbind();
        RestartTask task = new RestartTask(1, this);
        this.handler.post(task);
    }

    public final void postIfCurrent(BaseServiceConnection<?, ?, ?> connection, Runnable runnable) {
        // Only the current connection may post; the check runs again when the task executes.
        if (connection == this.connection) {
            ActivityActionTask task = new ActivityActionTask(this, connection, runnable, 0);
            this.handler.post(task);
        }
    }

    public final void setForeground(boolean foreground) {
        this.inForeground = foreground;
        if (this.started) {
            // A restart deferred while in the background runs on return to the foreground, once,
            // and only when there is no service.
            if (foreground && this.connectable && this.service == null && this.restartPending) {
                this.restartPending = false;
                this.restart();
            }

            A callback = this.serviceCallbacks;
            if (callback != null) {
                try {
                    callback.onForegroundChanged(foreground);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void startAndBind(BaseServiceConnection<?, ?, ?> connection) {
        if (this.useForegroundService) {
            Intent intent = new Intent(this.context, this.getServiceClass());
            // From API 26 a background app must use startForegroundService to start a service.
            if (Build.VERSION.SDK_INT >= 26) {
                ContextCompat.Api26Impl.startForegroundService(this.context, intent);
            } else {
                this.context.startService(intent);
            }
        } else {
            this.context.startService(new Intent(this.context, this.getServiceClass()));
        }


        // Flag 1 is BIND_AUTO_CREATE.
        boolean bind = this.context.bindService(new Intent(this.context, this.getServiceClass()), (ServiceConnection) connection, 1);
        Log.d("BaseServiceConnector", "startAndBindService() result: " + bind);
    }

    public final void scheduleRetry(BaseServiceConnection<?, ?, ?> connection) {

        if (this.started) {
            if (connection == this.connection) {
                // Retries every 1000 ms until this connection binds or is replaced; while in the
                // background it only keeps rescheduling.
                if (!connection.bound) {
                    if (this.inForeground) {
                        try {
                            this.startAndBind(connection);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.d("BaseServiceConnector", "app is not in foreground, so not trying to start service");
                    }

                    ClientActionTask task = new ClientActionTask(0, this, connection);
                    this.handler.postDelayed(task, 1000L);
                }
            }
        }
    }

    public final void unbind() {
        this.service = null;
        this.serviceCallbacks = null;
        BaseServiceConnection<?, ?, ?> connection = this.connection;
        if (connection != null) {
            try {
                Context appContext = this.context;
                // Connection is cleared in finally, even when unbindService throws, for example
                // when not bound.
                Intrinsics.checkNotNull(connection);
                appContext.unbindService((ServiceConnection)(Object)connection);
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                this.connection = null;
            }
        }

    }

    private final class ServiceProvider extends Lambda<S> implements Function0<S> {

        ServiceProvider() {
            super(0);
        }

        @Override
        public final S invoke() {
            BaseServiceConnector<S, L, C, A, H> owner = BaseServiceConnector.this;
            S service = owner.service;
            // Asking for a missing service triggers any pending restart; the value returned is the
            // one read before that restart.
            if (service == null && owner.service == null && owner.restartPending) {
                owner.restartPending = false;
                owner.restart();
            }
            return service;
        }
    }

}
