/*
 * Keeps the shared selection state of the export dialog in step with one format checkbox: checking
 * it stores that option's OutputFormat in DialogViews.selectedFormat, which SaveClickListener
 * reads on confirm.
 */
package app.export;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

public final class FormatCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ExportDialog.DialogViews dialogViews;
    public final ExportDialog.FormatOption option;

    public FormatCheckListener(ExportDialog.DialogViews dialogViews, ExportDialog.FormatOption option) {
        this.dialogViews = dialogViews;
        this.option = option;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ExportDialog.DialogViews dialogViews = this.dialogViews;
        Intrinsics.checkNotNullParameter(dialogViews, "this$0");
        ExportDialog.FormatOption option = this.option;
        Intrinsics.checkNotNullParameter(option, "$format");
        // selectedFormat follows whichever button was checked most recently.
        if (isChecked) {
            dialogViews.selectedFormat = option.config;
        }
    }
}
