// Stand-in for AndroidX customview AbsSavedState under its shrunk name P.a_2 (not served here): a
// saved state that carries its superclass's state before its own.
package P;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    public final Parcelable superState;

    protected a_2(Parcelable superState) {
        this.superState = superState;
    }

    protected a_2(Parcel in, ClassLoader loader) {
        this.superState = in.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
