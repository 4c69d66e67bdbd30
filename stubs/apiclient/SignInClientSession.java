// Stand-in for GMS sign-in's client session (not served here): sign-in answers are handled on
// its handler.
package apiclient;

import android.os.Handler;

public class SignInClientSession {
    public final Handler handler;

    public SignInClientSession(Handler handler) {
        this.handler = handler;
    }
}
