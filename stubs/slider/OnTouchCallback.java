// Stand-in for Material Components' slider touch listener under a renamed name (not served here):
// called with the slider when a drag starts and when it ends.
package slider;

public interface OnTouchCallback {
    void onStartTracking(Object slider);

    void onStopTracking(Object slider);
}
