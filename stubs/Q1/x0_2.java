// Stand-in for the UMP consent library internals (obfuscated consent-information request, not
// served here): completes at once with "no consent required" and calls the success listener on
// the main thread.
package Q1;

import android.app.Activity;

public final class x0_2 implements Runnable {
    private final z0_2 requester;
    private final E2.b_2.b_3 onSuccess;

    public x0_2(z0_2 requester, Activity activity, E2.d_2 params, E2.b_2.b_3 onSuccess, E2.b_2.a_2 onFailure) {
        this.requester = requester;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        requester.info.status = 1;
        V_2.a.post(onSuccess::a);
    }
}
