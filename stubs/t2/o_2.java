// Stand-in for Material Components' Shapeable under its shrunk name t2.o_2 (not served here).
package t2;

public interface o_2 {
    void setShapeAppearanceModel(k_2 shapeAppearanceModel);
}
