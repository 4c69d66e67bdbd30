/*
 * Click listener that applies one fixed percent value to its PercentEditor, then calls refresh on
 * the editor; each instance carries a single preset value.
 */
package app.effects.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ValueClickListener implements View.OnClickListener {
    public final PercentEditor owner;
    public final float value;

    public ValueClickListener(PercentEditor percentEditor, float f) {
        this.owner = percentEditor;
        this.value = f;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PercentEditor percentEditor = this.owner;
        Intrinsics.checkNotNullParameter(percentEditor, "this$0");
        percentEditor.setPercent(this.value);
        percentEditor.refresh();
    }
}
