package app.main;

import android.view.View;

import app.inappreview.TextPanel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows text and visibility updates in a settings row.
 */
public final class RowTextBinder implements TextPanel {
    /** First context parameter. */
    public final SettingsListBuilder.RowHolder row;

    /** Updates the text of the row holder label. */
    @Override
    public final void setText(CharSequence text) {
            // A null label fails here instead of reaching the TextView.
            Intrinsics.checkNotNullParameter(text, "text");
            row.label.setText(text);
    }

    /** Sets the visibility of the row holder root view. */
    @Override
    public final void setVisible(boolean visible) {
            // GONE, not INVISIBLE, so a hidden row takes no space in the list.
            row.root.setVisibility(visible == true ? View.VISIBLE : View.GONE);
    }

    public RowTextBinder(SettingsListBuilder.RowHolder row) {
        this.row = row;
    }
}
