// Stand-in for Material Components' ShapeAppearanceModel under its shrunk name t2.k_2 (not served
// here): the code only passes it along, so it carries nothing.
package t2;

public class k_2 {
}
