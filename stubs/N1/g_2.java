// Stand-in for the UMP consent library internals (obfuscated, not served here): tells a dismissed
// listener why no privacy-options form is shown.
package N1;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class g_2 implements Runnable {
    public final int kind;
    public final Object listener;

    public g_2(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        ((ConsentForm.OnConsentFormDismissedListener) listener).onConsentFormDismissed(new FormError(3, "No privacy-options form has been loaded."));
    }
}
