package P2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Kind 0: the house ad's action; returns the ad's index as the result and closes the ad. */
public final class AdClickListener implements View.OnClickListener {
    public final int kind;
    public final AdItem ad;
    public final Activity activity;

    public AdClickListener(int kind, AdItem ad, Activity activity) {
        this.kind = kind;
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent result = new Intent();
        result.putExtra("com.mawges.BuiltinAdActivity.result.index", this.ad.index);
        this.activity.setResult(Activity.RESULT_OK, result);
        this.activity.finish();
        this.activity.overridePendingTransition(0, 0);
    }
}
