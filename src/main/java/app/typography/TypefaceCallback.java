/*
 * Passes a font result on to a host object, storing the typeface on it and calling its g method
 * when the typeface changes. The constructor takes an o2.b_2 holder and stores it as host; both
 * callbacks cast it back and work on the object in its a field.
 */
package app.typography;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TypefaceCallback extends TextAppearanceFontCallback {

    public final Typeface typeface;
    public final TypefaceHost host;
    /**
     * While true, both callbacks do nothing; it is set through the v field of the host's a object.
     */
    public boolean applied;

    public TypefaceCallback(o2.b_2 holder, Typeface typeface) {
        super();
        this.typeface = typeface;
        this.host = holder;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (!applied) {
            // On failure the typeface given to the constructor is used, so the host still gets a
            // typeface.
            o2.c_2 textView = ((o2.b_2) host).a;
            if (textView.v != null) {
                textView.v.applied = true;
            }
            // g is called only when the stored typeface actually changes, so a repeated result
            // does not call it again.
            if (textView.s != typeface) {
                textView.s = typeface;
                textView.g();
            }
        }
    }

    @Override
    public final void onFontRetrieved(android.graphics.Typeface typeface, boolean fromMemory) {
        // On success the retrieved typeface replaces the stored one; fromMemory is not used.
        if (!applied) {
            o2.c_2 views = ((o2.b_2) host).a;
            if (views.v != null) {
                views.v.applied = true;
            }
            if (views.s != typeface) {
                views.s = typeface;
                views.g();
            }
        }
    }

    public interface TypefaceHost {}
}
