// Stand-in for GMS sign-in ConsentRecordResult (not served here). Sign-in is not rebuilt: the fields of a
// received safe-parcel object are skipped.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConsentRecordResult implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(0xFFFF0000 | 20293);
        dest.writeInt(0);
    }

    public static final Creator<ConsentRecordResult> CREATOR = new Creator<ConsentRecordResult>() {
        @Override
        public ConsentRecordResult createFromParcel(Parcel in) {
            int end = parcels.ParcelReader.readHeader(in);
            in.setDataPosition(end);
            return new ConsentRecordResult();
        }

        @Override
        public ConsentRecordResult[] newArray(int size) {
            return new ConsentRecordResult[size];
        }
    };
}
