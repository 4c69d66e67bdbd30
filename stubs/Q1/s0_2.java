// Stand-in for the UMP consent library internals (obfuscated ConsentInformation implementation,
// not served here). Consent is not rebuilt: an update completes and reports that no consent is
// required (status 1), so ads may be requested; privacy options are not required.
package Q1;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class s0_2 implements ConsentInformation {
    public final z0_2 b;
    public final v_2 c;
    public final Object d = new Object();
    public final Object e = new Object();
    public boolean f;
    public boolean g;
    public ConsentRequestParameters h;
    /**
     * Starts at 0 in each process and is stored nowhere, unlike the UMP SDK, which keeps the
     * consent status across launches.
     */
    volatile int status;

    s0_2(z0_2 requester, v_2 forms) {
        this.b = requester;
        this.c = forms;
        requester.info = this;
    }

    /** canRequestAds: consent not required (1) or obtained (3). */
    public boolean a() {
        int s = status;
        return s == 1 || s == 3;
    }

    /** Consent status: 0 unknown, 1 not required, 2 required, 3 obtained. */
    public int b() {
        return status;
    }

    /** Marks a retry request as running or done. */
    public void c(boolean running) {
        synchronized (e) {
            g = running;
        }
    }

    /** Whether a consent-information update has been requested. */
    public boolean d() {
        synchronized (d) {
            return f;
        }
    }

    /** Whether a retry request is running. */
    public boolean e() {
        synchronized (e) {
            return g;
        }
    }
}
