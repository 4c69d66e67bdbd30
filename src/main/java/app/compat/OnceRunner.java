/*
 * Runs the stored callback when first triggered, and runs a callback set after the trigger
 * straight away. The monitor guards all three fields, but callbacks run outside it. The running
 * flag with wait and notifyAll makes setCallback block until a trigger's callback has finished.
 */
package app.compat;

public final class OnceRunner {

    public Callback callback;
    public boolean running;
    public boolean started;

    public final void trigger() {
        Callback current;
        synchronized (this) {
            // Repeated triggers do nothing, so trigger runs a callback at most once.
            if (this.started) {
                return;
            }
            this.started = true;
            this.running = true;
            current = this.callback;
        }
        try {
            if (current != null) {
                current.run();
            }
        } finally {
            synchronized (this) {
                this.running = false;
                notifyAll();
            }
        }
    }

    public final void setCallback(Callback callback) {
        synchronized (this) {
            while (this.running) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // Ignored
                }
            }
            // Setting the same callback again does not rerun it.
            if (this.callback == callback) {
                return;
            }
            this.callback = callback;
            // After the trigger, a new non-null callback runs immediately on the caller's thread.
            if (!this.started || callback == null) {
                return;
            }
        }
        callback.run();
    }

    public interface Callback {
        void run();
    }
}
