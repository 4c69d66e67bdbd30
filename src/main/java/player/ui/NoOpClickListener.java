/*
 * Click listener with an empty body, used as the snackbar's OK action, so pressing it only
 * dismisses the snackbar.
 */
package player.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {}
}
