// Stand-in for the UMP consent library ConsentForm (not served here); OnConsentFormDismissedListener
// is its dismissed listener, called with null or a FormError.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener dismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
