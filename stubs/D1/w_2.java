// Stand-in for UMP / GMS internals (obfuscated, R8-merged callback, not served here): kind 3
// passes a form error to a dismissed listener.
package D1;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class w_2 {
    public final int kind;
    public final Object target;

    public w_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void b(Object arg) {
        if (kind == 3) ((ConsentForm.OnConsentFormDismissedListener) target).onConsentFormDismissed((FormError) arg);
    }
}
