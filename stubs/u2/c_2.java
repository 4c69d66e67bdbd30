// Stand-in for Material Components' BaseSlider under its shrunk name u2.c_2 (not served here):
// a(listener) is addOnSliderTouchListener.
package u2;

public interface c_2 {
    void a(b_2 listener);
}
