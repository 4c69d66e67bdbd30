// Stand-in for the UMP consent library internals (a failure with its FormError, not served here).
package app.consent;

public final class ConsentFailure extends Exception {
    public final int code;

    public ConsentFailure(int code, String message) {
        super(message);
        this.code = code;
    }

    public E2.e_2 toError() {
        return new E2.e_2(code, getMessage());
    }
}
