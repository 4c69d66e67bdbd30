// Stand-in for GMS common TelemetryData (not served here): a batch of method-call records, sent
// as a parcel.
package client;

import android.os.Parcel;
import android.os.Parcelable;

public final class TelemetryData implements Parcelable {
    public final int version;

    public TelemetryData(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the version int, unlike GMS TelemetryData, which writes a SafeParcel object
        // holding its call list.
        dest.writeInt(version);
    }
}
