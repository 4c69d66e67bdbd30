/*
 * Runnable that runs one of four jobs on target, chosen by kind: reloading an AdLoader, sending
 * ServiceEvent to an audio service connector, re-marking every pending handle of a
 * MediaItemAdapter, or stopping a search session.
 */
package ads;

import android.util.Log;

import app.audio.listener.AudioServiceManager;
import app.audio.listener.ServiceEvent;
import app.audio.listener.ServiceEventHandler;
import app.library.ui.MediaItemAdapter;
import app.service.connector.BaseServiceConnector;
import app.ui.search.SearchSession;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import app.dialog.WeakIdMap;

import streams.ClosableStream;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AdLoader loader = (AdLoader) this.target;
                try {
                    // Runs loadAd on whatever thread runs this task; loadAd takes the loader's
                    // lock itself.
                    loader.loadAd();
                    return;
                } catch (Throwable th) {
                    // Catching Throwable keeps a failed reload from propagating out of run on the
                    // handler's thread.
                    Log.w("AdHelper", th);
                    return;
                }
            case 1:
                // The connector field is cast to ServiceEventHandler, so it must implement that
                // interface.
                BaseServiceConnector manager = (AudioServiceManager) this.target;
                ((ServiceEventHandler) manager.connector).handle(ServiceEvent.INSTANCE);
                return;
            case 2:
                MediaItemAdapter adapter = (MediaItemAdapter) this.target;
                Set keys = adapter.pendingHandles.keySet();
                // Copies the keys first so markPending can change pendingHandles without breaking the
                // loop.
                List<WeakIdMap.Handle> entries = CollectionsKt.toMutableList((Collection<WeakIdMap.Handle>) keys);
                for (WeakIdMap.Handle entry : entries) {
                    adapter.markPending(entry);
                }
                return;
            default:
                SearchSession session = (SearchSession) this.target;
                // running is cleared before closing, so it is already false even if close throws.
                session.running = false;
                try {
                    ClosableStream stream = session.stream;
                    if (stream != null) {
                        stream.close();
                    }
                } catch (Throwable th2) {
                    // A close failure is printed, and stream is still set to null below.
                    th2.printStackTrace();
                }
                session.stream = null;
                return;
        }
    }
}
