/*
 * Gathers the current file name, selected format and normalize flag from the dialog widgets into
 * an ExportResult and passes it to the callback when the Export button is pressed.
 */
package app.export;

import app.functional.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.text.Editable;

import media.decode.OutputFormat;

public final class SaveClickListener implements DialogInterface.OnClickListener {
    public final Function1 callback;
    public final ExportDialog.DialogViews dialogViews;

    public SaveClickListener(Function1 callback, ExportDialog.DialogViews dialogViews) {
        this.callback = callback;
        this.dialogViews = dialogViews;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        ExportDialog.DialogViews dialogViews = this.dialogViews;
        Intrinsics.checkNotNullParameter(dialogViews, "$dl");
        Editable text = dialogViews.nameField.getText();
        String name;
        // A null Editable gives an empty name; the name is not validated here.
        if (text == null || (name = text.toString()) == null) {
            name = "";
        }
        OutputFormat selected = dialogViews.selectedFormat;
        // If no format box was ever checked, for example when none is supported, the WAV
        // DEFAULT_CONFIG is used.
        OutputFormat format = selected == null ? ExportDialog.DEFAULT_CONFIG : selected;
        boolean normalize = dialogViews.normalizeCheck.isChecked();
        callback.invoke(new ExportDialog.ExportResult(name, format, normalize));
    }
}
