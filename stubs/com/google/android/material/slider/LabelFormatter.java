// Stand-in for Material Components' LabelFormatter (not served here): turns a slider value into
// the text of its label.
package com.google.android.material.slider;

public interface LabelFormatter {
    String getFormattedValue(float value);
}
