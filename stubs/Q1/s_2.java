// Stand-in for the UMP consent library internals (obfuscated, not served here): tells a dismissed
// listener why no privacy-options form is shown.
package Q1;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class s_2 implements Runnable {
    public final int kind;
    public final Object listener;

    public s_2(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        ((ConsentForm.OnConsentFormDismissedListener) listener).onConsentFormDismissed(new FormError(3, "No consent information is available."));
    }
}
