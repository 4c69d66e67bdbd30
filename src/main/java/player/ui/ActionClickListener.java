/*
 * Runs a stored no-argument Kotlin function on each click and ignores the clicked view. The
 * constructor takes a HideBarAction and holds it as a Function0.
 */
package player.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;

    public ActionClickListener(HideBarAction action) {
        this.action = action;
    }

    @Override
    public final void onClick(View it) {
        Function0 action = this.action;
        action.invoke();
    }
}
