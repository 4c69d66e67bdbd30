// Stand-in for AndroidX appcompat TintTypedArray under its shrunk name n.d0_2 (not served here):
// b is the wrapped TypedArray; a(index) reads a colour state list, resolving it through the
// context when the value is a resource.
package n;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class d0_2 {
    private final Context context;
    public final TypedArray b;

    public d0_2(Context context, TypedArray array) {
        this.context = context;
        this.b = array;
    }

    public ColorStateList a(int index) {
        if (b.hasValue(index)) {
            int resId = b.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList list = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, resId);
                if (list != null) {
                    return list;
                }
            }
        }
        return b.getColorStateList(index);
    }
}
