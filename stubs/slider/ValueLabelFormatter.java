// Stand-in for Material Components' LabelFormatter under a renamed name (not served here):
// formatValue gives the label text of a slider value.
package slider;

import com.google.android.material.slider.LabelFormatter;

public interface ValueLabelFormatter extends LabelFormatter {
    String formatValue(float value);

    @Override
    default String getFormattedValue(float value) {
        return formatValue(value);
    }
}
