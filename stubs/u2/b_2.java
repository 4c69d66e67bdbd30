// Stand-in for Material Components' slider touch listener under its shrunk name u2.b_2 (not served
// here): a is called when a drag starts, b when it ends, each with the slider.
package u2;

public interface b_2 {
    void a(Object slider);

    void b(Object slider);
}
