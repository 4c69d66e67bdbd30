// Stand-in for Google Mobile Ads (not served here): AdError under the name the code uses.
package adsapi;

public class ShowError {
    public final int code;
    public final String message;

    public ShowError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
