// Stand-in for the UMP consent library (obfuscated ConsentForm, not served here); a_3 is its
// dismissed listener, called with null or a FormError.
package E2;

import android.app.Activity;

public interface a_2 {
    void a(Activity activity, a_3 dismissedListener);

    interface a_3 {
        void a(e_2 formError);
    }
}
