// Stand-in for GMS common ConnectionResult (not served here): an error code, parcelable.
package gmscommon;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionState implements Parcelable {
    public final int errorCode;

    public ConnectionState(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Bare int only; ConnectionResult writes a safe-parcel header, intent and message.
        dest.writeInt(errorCode);
    }

    public static final Creator<ConnectionState> CREATOR = new Creator<ConnectionState>() {
        @Override
        public ConnectionState createFromParcel(Parcel in) {
            return new ConnectionState(in.readInt());
        }

        @Override
        public ConnectionState[] newArray(int size) {
            return new ConnectionState[size];
        }
    };
}
