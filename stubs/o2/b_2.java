// Stand-in for Material Components' font-apply hook under its shrunk name o2.b_2 (not served
// here): the holder of the text helper a that a font callback updates.
package o2;

import app.typography.TypefaceCallback;

public class b_2 implements TypefaceCallback.TypefaceHost {
    public final c_2 a;

    public b_2(c_2 helper) {
        this.a = helper;
    }
}
