/*
 * Binder stub receiving sign-in callbacks. onTransact checks the interface token, reads each
 * call's Parcelable arguments in order, and replies with no exception. Only transaction 8 acts on
 * its data, posting the SignInResponse to the SignInClientSession's handler. The object must be a
 * SignInCallbackBinder, or the cast in onTransact throws.
 */
package app.ads.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import apiclient.SignInClientSession;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.fP;

import gmscommon.ConnectionState;

import signin.AuthAccountResult;
import signin.ConsentRecordResult;
import signin.SignInCallbackBinder;
import signin.SignInResponse;

public class RemoteStub extends Binder implements IInterface {
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 16 777 215 is IBinder.LAST_CALL_TRANSACTION; higher codes are system transactions
        // handled by Binder.onTransact.
        if (code > 16777215) {
            boolean transactSuper = super.onTransact(code, data, reply, flags);
            if (transactSuper) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the parcel's interface token does not
            // match this stub's descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        SignInCallbackBinder callbacks = (SignInCallbackBinder) this;
        switch (code) {
            case 3: {
                // Arguments must be read in the order the caller wrote them, and ensureFullyRead
                // follows each set of reads.
                ConnectionState connectionState = (ConnectionState) ParcelReader.readParcelable(data, ConnectionState.CREATOR);
                AuthAccountResult accountResult = (AuthAccountResult) ParcelReader.readParcelable(data, AuthAccountResult.CREATOR);
                ParcelReader.ensureFullyRead(data);
                reply.writeNoException();
                return true;
            }
            case 4:
            // Codes 4 and 6 share one argument layout, a single Status.
            case 6: {
                Status status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.ensureFullyRead(data);
                reply.writeNoException();
                return true;
            }
            case 7: {
                Status status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) ParcelReader.readParcelable(data, GoogleSignInAccount.CREATOR);
                ParcelReader.ensureFullyRead(data);
                reply.writeNoException();
                return true;
            }
            case 8: {
                SignInResponse response = (SignInResponse) ParcelReader.readParcelable(data, SignInResponse.CREATOR);
                ParcelReader.ensureFullyRead(data);
                SignInClientSession session = (SignInClientSession) callbacks;
                fP task = new fP(session, response);
                // The response is posted to the session's handler instead of being handled on the
                // binder thread that runs onTransact.
                session.handler.post(task);
                reply.writeNoException();
                return true;
            }
            case 9: {
                ConsentRecordResult consentResult = (ConsentRecordResult) ParcelReader.readParcelable(data, ConsentRecordResult.CREATOR);
                ParcelReader.ensureFullyRead(data);
                reply.writeNoException();
                return true;
            }
            default:
                // Returning false reports the code to the caller as unknown.
                return false;
        }
    }
}
