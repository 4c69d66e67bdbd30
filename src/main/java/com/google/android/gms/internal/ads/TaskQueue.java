/*
 * Which constructor runs decides which fields are set, and the rest stay null. The queue
 * constructor fills g, executor, thread and h, the overlay constructor fills overlay, and the
 * listener constructor fills g, executor and h. Each method casts only the fields its own role
 * sets, so calling a method meant for another role throws a ClassCastException or
 * NullPointerException.
 */
package com.google.android.gms.internal.ads;

import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;

import app.dialog.OverlayPresenter;
import app.ui.presenter.ListPresenter;
import audio.engine.AudioWorker;
import audio.engine.DispatchRunnable;
import audio.engine.PlaybackListener;
import audio.engine.PlaybackPosition;
import audio.engine.PlaybackState2;
import audio.engine.PlayerEventTask;
import audio.engine.PlayerRequestTask;
import app.audio.listener.NotifyRunnable;
import dispatch.CommandDispatcher;
import com.galratec.musicplayer.R;

/**
 * The app's own helper under a shrunk name, named for its main use; one class for three roles,
 * chosen by the constructor: a named background queue (g = executor {@link SerialExecutor}, h = its
 * task registry), the side bar's saved-files opener (openSavedFiles()), and a
 * {@link PlaybackListener} that hands each engine callback to the dispatcher's thread, where h (the
 * real listener) receives it.
 */
public final class TaskQueue implements PlaybackListener {
    public final Object g;
    public final Object h;
    public final Object executor;
    public final HandlerThread thread;
    public final OverlayPresenter overlay;

    /** A queue on its own HandlerThread, at the given thread priority. */
    public TaskQueue(String name, int priority) {
        HandlerThread thread = new HandlerThread(name, priority);
        // The thread must be started before getLooper, which waits for the looper to be ready and
        // gives null on a thread that never started.
        thread.start();
        this.thread = thread;
        SerialExecutor queue = new SerialExecutor(thread.getLooper());
        this.g = queue;
        // g and executor refer to the same SerialExecutor, so work sent through either ends up in
        // one FIFO.
        this.executor = queue;
        this.h = new executors.TaskRegistry();
        this.overlay = null;
    }

    /** Opens the saved-files list in the overlay on openSavedFiles(). */
    public TaskQueue(OverlayPresenter overlay) {
        this.overlay = overlay;
        this.g = null;
        this.h = null;
        this.executor = null;
        this.thread = null;
    }

    /** Forwards engine callbacks to listener on the dispatcher's thread. */
    public TaskQueue(int kind, CommandDispatcher dispatcher, PlaybackListener listener) {
        // Here g and executor are the same dispatcher, and h is the listener that receives the
        // forwarded callbacks.
        this.g = dispatcher;
        this.h = listener;
        this.executor = dispatcher;
        this.thread = null;
        this.overlay = null;
    }

    /** Queues a task on this queue's thread. */
    public final void enqueue(Runnable task) {
        ((SerialExecutor) this.g).post(task);
    }

    /** Runs the tasks put straight on the queue's list (mask: the caller's kind of work). */
    public final void wake(int mask) {
        ((SerialExecutor) this.g).wake();
    }

    /** Shows the saved-files list over the screen, as a detail that the toolbar's back arrow or Back closes. */
    public final void openSavedFiles() {
        OverlayPresenter overlay = this.overlay;
        // The list layout is inflated with no parent, so it is not attached until overlay.show
        // adds it.
        View v = LayoutInflater.from(overlay.environment.activity).inflate(R.layout.layout_item_list, null);
        // The toolbar is switched to detail mode with the saved-files title first, and
        // overlay::hide is set as its back action, so the back arrow closes the overlay.
        overlay.environment.toolbarController.showDetail(overlay.environment.activity.getString(R.string.saved), overlay::hide);
        overlay.show(v);
        // The presenter is bound after the view is in the overlay, and since it has no parent
        // presenter, no other presenter tears it down.
        new ListPresenter(null).bind(v, overlay);
    }

    /** Stops the queue once the queued tasks ran; later tasks are dropped. */
    public final void quit() {
        ((executors.TaskRegistry) this.h).closed = true;
        // The registry is marked closed before the looper stops. quitSafely still runs messages
        // that are already due and then ends the thread, and it needs the queue role, because
        // thread is null in the other roles.
        this.thread.quitSafely();
    }

    /**
     * This does the same as quit, so it needs the queue role too.
     */
    public final void release() {
        quit();
    }

    /**
     * Every listener callback goes through here, and the call requires g to be a
     * CommandDispatcher, so only the listener-role constructor can forward callbacks.
     */
    private void post(Runnable task) {
        ((CommandDispatcher) this.g).post(task);
    }

    @Override
    public final void onTrackProgress(int state, long duration, boolean playing) {
        // PlayerEventTask takes duration before state, the reverse of this method's parameter
        // order.
        post(new PlayerEventTask(this, duration, state, playing));
    }

    @Override
    public final void onStop() {
        post(new DispatchRunnable(0, this));
    }

    @Override
    public final void onState(int state) {
        // The number 1 is passed unchanged to NotifyRunnable next to the state.
        post(new NotifyRunnable(state, 1, this));
    }

    @Override
    public final void onWorkerReady(AudioWorker worker, boolean restart, PlaybackState2 request, int reason) {
        post(new PlayerRequestTask(this, worker, restart, request, reason));
    }

    @Override
    public final void onTrackChanged(PlaybackPosition track) {
        // The lambda captures track and calls h on the dispatcher's thread. If the dispatcher has
        // stopped, post drops it, and h never hears about the change.
        post(() -> ((PlaybackListener) this.h).onTrackChanged(track));
    }
}
