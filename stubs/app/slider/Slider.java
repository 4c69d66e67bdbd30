// Stand-in for Material Components' Slider under a renamed package (not served here): the view of
// a touch listener's callback, read for its value. Every one-value slider is one.
package app.slider;

public interface Slider {
    float getValue();
}
