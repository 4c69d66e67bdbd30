/*
 * Forwards a click to a stored Runnable, which runs synchronously on the thread that delivers the
 * click; the clicked view is not passed on.
 */
package listeners;

import android.view.View;

/** Runs its action on a click of the view of its owner (kind tells which owner it serves). */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Runnable action;
    public final Object owner;

    public IndexedClickListener(int kind, Runnable action, Object owner) {
        this.kind = kind;
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        action.run();
    }
}
