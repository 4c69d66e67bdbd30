/*
 * Binds to AudioService and relays its callbacks to local clients. The base connector asks this
 * class for the service class, a connection (always an AudioServiceConnector) and, for each
 * connection, a listener stub. Each binder callback on the stub wraps its arguments in a Runnable
 * and hands it to postIfCurrent together with the connection that created the stub. Runnables such
 * as PositionRunnable and ShuffleRunnable then pass an action for the event to
 * connector.forEachClient.
 */
package app.audio.listener;

import app.audio.client.AudioListenerStub;
import app.audio.tasks.ServiceStopTask;
import ads.ServiceTask;
import app.savedfiles.ModeRunnable;
import app.service.connector.BaseServiceConnection;
import app.service.connector.BaseServiceConnector;
import app.service.connector.ServiceConnectionListener;
import consent.ConsentTask;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.IInterface;

import com.galratec.musicplayer.audioservice.AudioService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AudioServiceManager extends BaseServiceConnector {

    /**
     * Called by the base connector for each connection; the returned stub keeps that connection so
     * its callbacks can be matched against the current one.
     */
    @Override
    public final IInterface createInterface(BaseServiceConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        return new AudioServiceListenerStub(connection);
    }

    // Forwards service callbacks as tasks that only run while the connection is current
    public final class AudioServiceListenerStub extends AudioListenerStub {
        public final BaseServiceConnection<?, ?, ?> connection;
        public final AudioServiceManager owner = AudioServiceManager.this;

        public AudioServiceListenerStub(BaseServiceConnection<?, ?, ?> connection) {
            super();
            Intrinsics.checkNotNullParameter(connection, "connection");
            // Registers the stub as its own local implementation under the listener descriptor, so
            // an in-process queryLocalInterface returns this object rather than a proxy.
            this.attachInterface(this, "com.galratec.iservice.iaudioservice.IAudioServiceListener");
            this.connection = connection;
        }

        @Override
        public final void onStateChanged(int mode) {
            AudioServiceManager owner = AudioServiceManager.this;
            // Every callback below follows this pattern: capture the arguments in a task, then
            // hand it to postIfCurrent with this stub's connection, doing no other work on the
            // calling thread.
            owner.postIfCurrent(this.connection, new ModeRunnable(mode, 1, owner));
        }

        @Override
        public final void onStopped() {
            AudioServiceManager owner = AudioServiceManager.this;
            owner.postIfCurrent(this.connection, new ServiceTask(2, owner));
        }

        @Override
        public final void onMessage(int id, int extra, String payload) {
            AudioServiceManager owner = AudioServiceManager.this;
            owner.postIfCurrent(this.connection, new MetadataRunnable(owner, id, extra, payload));
        }

        @Override
        public final void onRepeatChanged(boolean enabled) {
            AudioServiceManager owner = AudioServiceManager.this;
            owner.postIfCurrent(this.connection, new ConsentTask(owner, enabled, 1));
        }

        @Override
        public final void onShuffleChanged(boolean enabled) {
            AudioServiceManager owner = AudioServiceManager.this;
            owner.postIfCurrent(this.connection, new ShuffleRunnable(owner, enabled));
        }

        @Override
        public final void onStarted() {
            AudioServiceManager owner = AudioServiceManager.this;
            owner.postIfCurrent(this.connection, new ServiceTask(2, owner));
        }

        @Override
        public final void onSeekPositionChanged(int position) {
            AudioServiceManager owner = AudioServiceManager.this;
            owner.postIfCurrent(this.connection, new ServiceStopTask(position, 1, owner));
        }

        @Override
        public final void onPositionChanged(int mode, long position) {
            AudioServiceManager owner = AudioServiceManager.this;
            // PositionRunnable takes position before mode, the reverse of this callback's
            // parameter order.
            owner.postIfCurrent(this.connection, new PositionRunnable(owner, position, mode));
        }
    }

    @Override
    public final BaseServiceConnection createConnection(Handler safeHandler, ServiceConnectionListener connectionListenerCallbacks) {
        Intrinsics.checkNotNullParameter(safeHandler, "handler");
        // Every connection this manager creates is an AudioServiceConnector, so that class's
        // toInterface and onServiceReady drive the binding.
        return new AudioServiceConnector(safeHandler, connectionListenerCallbacks);
    }

    @Override
    public final Class<? extends Service> getServiceClass() {
        return AudioService.class;
    }

    public AudioServiceManager(Context context, Handler handler, boolean bindNow, Function1 factory) {
        super(context, handler, bindNow, factory);
    }
}
