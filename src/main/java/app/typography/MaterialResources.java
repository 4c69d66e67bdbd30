/*
 * Reads colours and drawables from styled attributes, resolving resource references through
 * AppCompatResources before falling back to the array's own getter. Each of the three methods
 * checks for a value and a non-zero resource id, tries the AppCompat lookup, and returns that
 * result unless it is null.
 */
package app.typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public final class MaterialResources {

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        // A missing attribute or a resource id of 0, as with a raw colour literal, skips the
        // AppCompat lookup.
        if (attributes.hasValue(index)) {
            int resId = attributes.getResourceId(index, 0);
            if (resId != 0) {
                // AppCompatResources can inflate colour-state-list XML on every API level, which
                // is why it is tried before the plain TypedArray getter.
                ColorStateList list = AppCompatResources.getColorStateList(context, resId);
                if (list != null) {
                    return list;
                }
            }
        }
        // The fallback also handles plain colour values, and returns null when the attribute is
        // absent.
        return attributes.getColorStateList(index);
    }

    /**
     * Same steps as getColorStateList, but reading from the wrapper's underlying TypedArray and
     * falling back through the wrapper's own getter.
     */
    public static ColorStateList getColorStateListFromHolder(Context context, TintTypedArray holder, int index) {
        TypedArray array = holder.b;
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return holder.getColorStateList(index);
    }

    public static Drawable getDrawable(Context context, TypedArray attrs, int index) {
        if (attrs.hasValue(index)) {
            int resId = attrs.getResourceId(index, 0);
            if (resId != 0) {
                Drawable d = AppCompatResources.getDrawable(context, resId);
                if (d != null) {
                    return d;
                }
            }
        }
        // The fallback returns whatever the plain array holds, including null for an absent
        // attribute.
        return attrs.getDrawable(index);
    }
}
