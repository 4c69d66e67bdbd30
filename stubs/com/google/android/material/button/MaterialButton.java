// Stand-in for Material Components' MaterialButton (not served here): a framework Button with an
// icon drawn as a compound drawable, of the given size, at the start, end or top.
package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    private Drawable icon;
    private int iconSize;
    private int iconGravity = 1;

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIcon(Drawable icon) {
        this.icon = icon != null ? icon.mutate() : null;
        updateIcon();
    }

    public void setIconResource(int iconResourceId) {
        setIcon(iconResourceId != 0 ? getContext().getDrawable(iconResourceId) : null);
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
        updateIcon();
    }

    /** 1 and 2 put the icon at the start, 3 and 4 at the end, 16 and 32 on top (Material's values). */
    public void setIconGravity(int iconGravity) {
        this.iconGravity = iconGravity;
        updateIcon();
    }

    private void updateIcon() {
        // No tint here, unlike Material's, which tints with iconTint.
        if (icon != null) {
            int width = iconSize != 0 ? iconSize : icon.getIntrinsicWidth();
            int height = iconSize != 0 ? iconSize : icon.getIntrinsicHeight();
            icon.setBounds(0, 0, Math.max(width, 0), Math.max(height, 0));
        }
        boolean end = iconGravity == 3 || iconGravity == 4;
        boolean top = iconGravity == 16 || iconGravity == 32;
        // Gravities 2, 4 and 32 act like 1, 3 and 16 here; Material keeps those icons beside the
        // text.
        setCompoundDrawablesRelative(!end && !top ? icon : null, top ? icon : null, end ? icon : null, null);
    }
}
