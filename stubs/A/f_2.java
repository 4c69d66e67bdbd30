// Stand-in for the UMP consent library internals (obfuscated form-loaded callback, not served here): shows
// the loaded form with the callback as its dismissed listener.
package A;

import com.google.android.ump.ConsentForm;

import android.app.Activity;

public final class f_2 {
    public final Activity activity;
    public final Object callback;
    public final boolean flag;

    public f_2(Activity activity, Object callback, boolean flag) {
        this.activity = activity;
        this.callback = callback;
        this.flag = flag;
    }

    public void a(ConsentForm form) {
        form.show(activity, (ConsentForm.OnConsentFormDismissedListener) callback);
    }
}
