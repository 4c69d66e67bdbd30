/*
 * Runnable that runs one of three jobs picked by kind, casting source and extra to that job's
 * types. Kind 0 passes a ResultUriAction for a playback position to an AudioServiceManager's
 * connector.forEachClient. Kind 1 is the body of an audio event loop thread: it runs the loop's
 * current worker repeatedly until the running flag clears, then releases the equalizer. Any other
 * kind counts search results and posts the count to a callback on the search task's handler.
 */
package app.audio.listener;

import audio.engine.AudioEventLoop;
import audio.engine.NullAudioWorker;
import audio.engine.PlaybackPosition;
import session.AudioSession;
import app.audio.tasks.CallbackDispatchTask;
import app.media.library.ItemCursor;
import app.media.library.ItemData;
import app.equalizer.EqualizerEffect;
import app.main.ResultUriAction;
import app.ui.search.SearchTask;

import android.content.Context;
import android.media.audiofx.AudioEffect;
import android.os.Process;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object source;
    public final Object extra;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AudioServiceManager It = (AudioServiceManager) source;
                PlaybackPosition position = (PlaybackPosition) extra;
                Intrinsics.checkNotNullParameter(It, "this$0");
                It.connector.forEachClient(new ResultUriAction(1, position));
                break;
            }
            case 1: {
                AudioEventLoop eventLoop = (AudioEventLoop) source;
                Context context = (Context) extra;
                Intrinsics.checkNotNullParameter(eventLoop, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                try {
                    // Raising the thread to urgent audio priority may fail; the error is printed
                    // and the loop still runs at the current priority.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                AudioSession session = new AudioSession(context, eventLoop.service);
                try {
                    while (true) {
                        // running is read under the loop's lock on every pass, so clearing it from
                        // another thread ends the loop before the next runLoop call. The return
                        // below is the loop's only normal exit.
                        ReentrantLock sync = eventLoop.sync.lock;
                        boolean active;

                        sync.lock();

                        try {
                            active = eventLoop.running;
                        } finally {
                            sync.unlock();
                        }

                        if (!active) {
                            return;
                        }

                        try {
                            eventLoop.runLoop(session);
                        } catch (Throwable error) {
                            // A failing worker is replaced so the loop keeps running
                            error.printStackTrace();
                            // The order matters: the session is stopped and the worker that threw
                            // receives onError before current is replaced.
                            session.stop();
                            eventLoop.current.onError(error);
                            eventLoop.current = new NullAudioWorker(null);
                        }
                    }
                } finally {
                    try {
                        // Runs whether the loop returned or an exception escaped it, and releases
                        // the equalizer's AudioEffect if the session created one. A failing
                        // release is printed and not rethrown.
                        EqualizerEffect effect = session.equalizer;
                        if (effect != null) {
                            AudioEffect audioEffect = effect.equalizer;
                            if (audioEffect != null) {
                                audioEffect.release();
                            }
                        }
                    } catch (Throwable error) {
                        error.printStackTrace();
                    }
                }
            }
            default: {
                SearchTask It = (SearchTask) source;
                Function1 callback = (Function1) extra;
                Intrinsics.checkNotNullParameter(It, "this$0");
                Intrinsics.checkNotNullParameter(callback, "$callback");

                int total;
                try {
                    ItemCursor<ItemData> results = It.getResults();
                    // A null cursor counts as 0, and so does any error while querying or counting.
                    // For example, a cursor with 12 rows posts CallbackDispatchTask(12, 2,
                    // callback).
                    total = results == null ? 0 : results.getCount();
                } catch (Throwable error) {
                    error.printStackTrace();
                    total = 0;
                }

                It.handler.post(new CallbackDispatchTask(total, 2, callback));
                break;
            }
        }
    }

    public TaskRunnable(int kind, Object source, Object extra) {
        super();
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }
}
