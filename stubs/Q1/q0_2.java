// Stand-in for the UMP consent library internals (obfuscated error, not served here): a() gives
// the FormError.
package Q1;

import com.google.android.ump.FormError;

public final class q0_2 extends Exception {
    private final int code;

    public q0_2(String message, int code) {
        super(message);
        this.code = code;
    }

    public FormError a() {
        return new FormError(code, getMessage());
    }
}
