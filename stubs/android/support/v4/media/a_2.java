// Stand-in for a shrunk helper that landed in media-compat's package as android.support.v4.media.a_2
// (not served here): c(text, n) joins a text and a number.
package android.support.v4.media;

public class a_2 {
    public static String c(String text, int number) {
        return text + number;
    }
}
