/*
 * A frame that holds one indeterminate progress bar, sized to its own content and centred.
 */
package loading;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A spinner centred in the space the list will take while it loads. */
public final class LoadingView extends FrameLayout {
    public LoadingView(Context context) {
        super(context);
        ProgressBar bar = new ProgressBar(context);
        // Indeterminate, so it animates without any progress value.
        bar.setIndeterminate(true);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
