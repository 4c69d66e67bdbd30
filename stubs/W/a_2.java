// Stand-in for Material Components' TextAppearanceFontCallback under its shrunk name W.a_2 (not
// served here): s(typeface, fromMemory) is called when a font is retrieved, r(reason) when
// retrieving it failed.
package W;

import android.graphics.Typeface;

public abstract class a_2 {
    /** The argument is the shrunk code's class-merging index; this stand-in keeps no state for it. */
    public a_2(int kind) {
    }

    public abstract void r(int reason);

    public abstract void s(Typeface typeface, boolean fromMemory);
}
