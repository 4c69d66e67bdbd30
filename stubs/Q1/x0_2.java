// Stand-in for the UMP consent library internals (obfuscated consent-information request, not
// served here): completes at once with "no consent required" and calls the success listener on
// the main thread.
package Q1;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import android.app.Activity;

public final class x0_2 implements Runnable {
    private final z0_2 requester;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess;

    public x0_2(z0_2 requester, Activity activity, ConsentRequestParameters params, ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess, ConsentInformation.OnConsentInfoUpdateFailureListener onFailure) {
        this.requester = requester;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        // Always succeeds with status 1 and ignores the request parameters, whereas the UMP SDK's
        // update may fail and call the failure listener.
        requester.info.status = 1;
        V_2.a.post(onSuccess::onConsentInfoUpdateSuccess);
    }
}
