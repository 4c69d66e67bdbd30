// Stand-in for Material Components' MaterialShapeDrawable under a renamed package (not served
// here): the shape drawable t2.g_2, with n(fraction) setting how far its corners are interpolated.
package shape;

public class MaterialShapeDrawable extends t2.g_2 {
    private float interpolation = 1.0f;

    public void n(float interpolation) {
        if (this.interpolation != interpolation) {
            this.interpolation = interpolation;
            invalidateSelf();
        }
    }
}
