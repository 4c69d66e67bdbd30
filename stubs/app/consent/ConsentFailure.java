// Stand-in for the UMP consent library internals (a failure with its FormError, not served here).
package app.consent;

import com.google.android.ump.FormError;

public final class ConsentFailure extends Exception {
    public final int code;

    public ConsentFailure(int code, String message) {
        super(message);
        this.code = code;
    }

    public FormError toError() {
        return new FormError(code, getMessage());
    }
}
