package app.export;

import app.util.Intrinsics;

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
        Intrinsics.checkParameter(dialogViews, "this$0");
        ExportDialog.FormatOption option = this.option;
        Intrinsics.checkParameter(option, "$format");
        // The buttons are not in a radio relationship with each other, so several can be checked
        // at once; selectedFormat follows whichever was checked most recently.
        if (isChecked) {
            dialogViews.selectedFormat = option.config;
        }
    }
}
