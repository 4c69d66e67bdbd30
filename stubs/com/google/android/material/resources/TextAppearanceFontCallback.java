// Stand-in for Material Components' TextAppearanceFontCallback (not served here):
// onFontRetrieved(typeface, fontResolvedSynchronously) is called when a font is retrieved,
// onFontRetrievalFailed(reason) when retrieving it failed.
package com.google.android.material.resources;

import android.graphics.Typeface;

public abstract class TextAppearanceFontCallback {
    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);
}
