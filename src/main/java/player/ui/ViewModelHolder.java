package player.ui;

import android.app.Activity;

import app.main.OptionsDialogAction;

import J3.d_2;

/**
 * Holds a d_2 built with OptionsDialogAction(1, context).
 */
public final class ViewModelHolder {
    public final d_2 holder;

    public ViewModelHolder(Activity context) {
        this.holder = new d_2<>(new OptionsDialogAction(1,context));
    }
}
