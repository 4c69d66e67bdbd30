// Stand-in for Material Components' FloatingActionButton (not served here): a framework
// ImageButton of Material's normal size (56dp). n_3 is the compat-padding flag; ShadowDelegateImpl
// is the shadow delegate handed to FloatingActionButtonImpl.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public boolean n_3;

    public static final class ShadowDelegateImpl {
        public final FloatingActionButton this$0;

        public ShadowDelegateImpl(FloatingActionButton button) {
            this.this$0 = button;
        }
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always 56dp here; Material's also gives 40dp for mini and any custom size.
     */
    public int getSizeDimension() {
        return Math.round(56 * getResources().getDisplayMetrics().density);
    }
}
