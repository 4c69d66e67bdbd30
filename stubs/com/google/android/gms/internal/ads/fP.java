// Stand-in for Google Mobile Ads internals (not served here): runs a sign-in response on the session's thread (shrunk name); the stand-in's sign-in
// session takes no responses, so running it does nothing.
package com.google.android.gms.internal.ads;

public final class fP implements Runnable {
    public final Object session;
    public final Object response;

    public fP(Object session, Object response) {
        this.session = session;
        this.response = response;
    }

    @Override
    public void run() {
    }
}
