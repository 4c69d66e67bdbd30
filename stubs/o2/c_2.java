// Stand-in for Material Components' CollapsingTextHelper under its shrunk name o2.c_2 (not served
// here): s is the typeface of the collapsed text, v the pending font callback, g() lays the text
// out again after a change.
package o2;

import android.graphics.Typeface;
import android.view.View;

import app.typography.TypefaceCallback;

public class c_2 {
    public final View view;
    public Typeface s;
    public TypefaceCallback v;

    public c_2(View view) {
        this.view = view;
    }

    public void g() {
        view.requestLayout();
        view.invalidate();
    }
}
