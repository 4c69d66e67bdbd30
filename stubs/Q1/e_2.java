// Stand-in for the UMP consent library internals (obfuscated, R8-merged, not served here): kind 1
// is the retry-failure listener, which ends the retry; otherwise a named marker object.
package Q1;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class e_2 implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;
    public final Object arg;

    public e_2(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        if (kind == 1) ((s0_2) arg).c(false);
    }

    @Override
    public String toString() {
        return kind == 1 ? super.toString() : String.valueOf(arg);
    }
}
