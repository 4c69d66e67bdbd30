package P2;

import android.app.Activity;
import android.view.View;

/** The countdown button: skips the house ad the way back does, that is once the countdown ended. */
public final class SkipClickListener implements View.OnClickListener {
    public final Activity activity;

    public SkipClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
