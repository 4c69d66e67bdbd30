// Stand-in for a shrunk helper that landed in media-compat's package as android.support.v4.media.a_2
// (not served here): c(text, n) joins a text and a number; an instance is the label formatter of
// TimeStretchPanel's whole-number sliders.
package android.support.v4.media;

public class a_2 implements com.google.android.material.slider.LabelFormatter {
    public static String c(String text, int number) {
        return text + number;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf(Math.round(value));
    }
}
