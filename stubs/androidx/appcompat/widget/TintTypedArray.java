// Stand-in for AndroidX appcompat TintTypedArray (not served here): b is the wrapped TypedArray;
// getColorStateList(index) reads a colour state list, resolving it through the context when the
// value is a resource.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.appcompat.content.res.AppCompatResources;

public class TintTypedArray {
    private final Context context;
    public final TypedArray b;

    public TintTypedArray(Context context, TypedArray array) {
        this.context = context;
        this.b = array;
    }

    public ColorStateList getColorStateList(int index) {
        if (b.hasValue(index)) {
            int resId = b.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, resId);
                if (list != null) {
                    return list;
                }
            }
        }
        return b.getColorStateList(index);
    }
}
