// Stand-in for the UMP consent library internals (obfuscated error, not served here): a() gives
// the FormError.
package Q1;

public final class q0_2 extends Exception {
    private final int code;

    public q0_2(String message, int code) {
        super(message);
        this.code = code;
    }

    public E2.e_2 a() {
        return new E2.e_2(code, getMessage());
    }
}
