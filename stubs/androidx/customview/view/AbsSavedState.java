// Stand-in for AndroidX customview AbsSavedState (not served here): a saved state that carries its
// superclass's state before its own.
package androidx.customview.view;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState implements Parcelable {
    public final Parcelable superState;

    protected AbsSavedState(Parcelable superState) {
        // There is no null check here, unlike AndroidX, which throws IllegalArgumentException on a
        // null superState.
        this.superState = superState;
    }

    protected AbsSavedState(Parcel in, ClassLoader loader) {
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
