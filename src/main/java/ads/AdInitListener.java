/*
 * Receives the ads runtime's initialization callback and only logs that ads are initialized.
 */
package ads;

import adsinit.InitListener;
import adsinit.InitStatus;

import android.util.Log;

public final class AdInitListener implements InitListener {
    @Override
    public final void onInitialized(InitStatus state) {
        Log.d("AdHelper", "Ads initialized");
    }
}
