// Stand-in for Google Mobile Ads (not served here): LoadAdError under the name the code uses.
package adsapi;

public final class LoadError extends ShowError {
    /** The library's no-fill error (code 3). */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadError(int code, String message) {
        super(code, message);
    }
}
