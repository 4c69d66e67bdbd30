// Stand-in for Material Components' slider touch listener under a renamed package (not served
// here): called with the slider when a drag starts and ends. It is also a Slider touch listener,
// so it can be added to a com.google.android.material.slider.Slider.
package app.slider;

public interface SliderListener extends com.google.android.material.slider.Slider.OnSliderTouchListener {
    void onStartTrackingTouch(Object slider);

    void onStopTrackingTouch(Object slider);

    @Override
    default void onStartTrackingTouch(com.google.android.material.slider.Slider slider) {
        onStartTrackingTouch((Object) slider);
    }

    @Override
    default void onStopTrackingTouch(com.google.android.material.slider.Slider slider) {
        onStopTrackingTouch((Object) slider);
    }
}
