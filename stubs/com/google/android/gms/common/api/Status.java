// Stand-in for GMS common Status (not served here): a status code and message, parcelable.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import gmscommon.ConnectionState;

public final class Status implements Parcelable {
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    public final ConnectionState connectionResult;

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, ConnectionState connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in plain order, unlike the library's Status, which writes a safe-parcel
        // block with field ids.
        dest.writeInt(statusCode);
        dest.writeString(statusMessage);
        dest.writeTypedObject(pendingIntent, flags);
        dest.writeTypedObject(connectionResult, flags);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString(), in.readTypedObject(PendingIntent.CREATOR), in.readTypedObject(ConnectionState.CREATOR));
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
