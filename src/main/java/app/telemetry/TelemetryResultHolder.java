/*
 * Wraps a single value whose type depends on how the holder is used. As a RemoteCall it writes the
 * value as TelemetryData into a parcel, sends it one-way to the telemetry service and then
 * completes the task with null. As a DataProvider it returns the value unchanged. g and l cast the
 * value to et and, while holding its lock, pass Z a wrapped result or an error message.
 */
package app.telemetry;

import api.Api;
import client.BaseGmsClient;
import client.TelemetryData;
import completion.TaskSource;
import connection.RemoteCall;
import ipc.ProtocolConstants;
import app.ads.ipc.RemoteProxy;
import provider.DataProvider;
import kotlin.Result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.Cq;
import com.google.android.gms.internal.ads.VQ;
import com.google.android.gms.internal.ads.eP;
import com.google.android.gms.internal.ads.et;
import com.google.android.gms.internal.ads.vs;

public final class TelemetryResultHolder implements RemoteCall, DataProvider, eP {

    public final Object value;

    public TelemetryResultHolder(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public void accept(Api.Client client, TaskSource source) {
        try {
            BaseGmsClient gmsClient = (TelemetryServiceClient) client;
            Api api = TelemetryClient.API;
            RemoteProxy proxy = (TelemetryBinderProxy) gmsClient.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            int version = ProtocolConstants.VERSION;
            Parcelable data = (TelemetryData) this.value;
            // A leading 0 or 1 tells the reader whether a TelemetryData body follows, so a null
            // value is sent as just the 0.
            if (data == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                data.writeToParcel(parcel, 0);
            }

            try {
                // Flag 1 is FLAG_ONEWAY: the call returns without waiting, so no reply parcel is
                // passed and success means only that the send was made.
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }

            source.completion.setResult(null);
        } catch (Throwable thrown) {
            // Rethrows any failure, including a checked RemoteException, unchanged, so the task is
            // not completed here and the caller sees the original exception.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void g(Object o) {
        vs subscription = (et) this.value;
        Result result = (Result) o;
        synchronized (subscription) {
            subscription.Z(new Cq(9, result));
        }
    }

    @Override
    public void l(Throwable error) {
        vs subscription = (et) this.value;
        String message = error.getMessage();
        synchronized (subscription) {
            subscription.Z(new VQ(message, 2));
        }
    }

    // rethrows checked exceptions the interface does not declare
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
