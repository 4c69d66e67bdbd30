// Stand-in for GMS sign-in AuthAccountResult (not served here). Sign-in is not rebuilt: the fields of a
// received safe-parcel object are skipped.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthAccountResult implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only an object header with a size of 0 and no fields, where the GMS class writes
        // its fields.
        dest.writeInt(0xFFFF0000 | 20293);
        dest.writeInt(0);
    }

    public static final Creator<AuthAccountResult> CREATOR = new Creator<AuthAccountResult>() {
        @Override
        public AuthAccountResult createFromParcel(Parcel in) {
            int end = parcels.ParcelReader.readHeader(in);
            in.setDataPosition(end);
            return new AuthAccountResult();
        }

        @Override
        public AuthAccountResult[] newArray(int size) {
            return new AuthAccountResult[size];
        }
    };
}
