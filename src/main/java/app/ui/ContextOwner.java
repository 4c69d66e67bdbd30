/*
 * Supplies the Context that dp and the view builders use to size views.
 */
package app.ui;

import android.content.Context;

public interface ContextOwner {
    Context getContext();
}
