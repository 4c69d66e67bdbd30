// Stand-in for the UMP consent library (obfuscated FormError, not served here): a = code, b = message.
package E2;

public final class e_2 {
    public final int a;
    public final String b;

    public e_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
