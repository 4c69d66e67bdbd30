/*
 * A plain View subclass that adds nothing beyond a context-only constructor.
 */
package app.base;

import android.content.Context;
import android.view.View;

public final class IndicatorView extends View {
    public IndicatorView(Context context) {
        super(context);
    }
}
