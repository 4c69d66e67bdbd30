/*
 * Sends notice that a track item was added to or removed from a collection from one process to
 * another over Binder. A caller holds a Stub.Proxy wrapped around a remote IBinder. Each of its
 * two methods writes the interface descriptor token and then the arguments into a Parcel, sends it
 * as transaction code 1 or 2, and waits for the reply. On the receiving side, Stub.onTransact
 * checks the token, reads the arguments back in the same order and passes them to the
 * CollectionTrackItemCallbackStub subtype. A Parcel carries no field names, so both sides must
 * write and read every field in the same order.
 */
package app.audio.service;

import app.audio.aidl.CollectionTrackItemCallback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AudioCollectionTrackItemCallback extends IInterface {
    void notifyTrackItemAdded(int pos, final long id, final int tag,
                              long contentTag, long apiTag, final String name,
                              final String folder, final long size
    ) throws RemoteException;

    void notifyTrackItemRemoved(int pos, final long id, final int tag) throws RemoteException;

    abstract class Stub extends Binder implements AudioCollectionTrackItemCallback {
        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel incoming, Parcel outgoing, int flags) throws RemoteException {
            // Only codes in this range carry a token. enforceInterface rejects a Parcel whose
            // token differs from the descriptor string with a SecurityException before any field
            // is read.
            if (code >= 1 && code <= 16777215) {
                incoming.enforceInterface("com.galratec.iservice.iaudioservice.IAudioServiceCollectionTrackItemCallback");
            }

            switch(code) {
                case 1:
                    // Fields are read in exactly the order Proxy.notifyTrackItemAdded writes them:
                    // int, long, int, long, long, String, String, long. Swapping two reads of the
                    // same type would mix up the values without any error.
                    int pos = incoming.readInt();
                    final long id = incoming.readLong();
                    final int tag = incoming.readInt();
                    long contentTag = incoming.readLong();
                    long apiTag = incoming.readLong();
                    final String name = incoming.readString();
                    final String folder = incoming.readString();
                    final long size = incoming.readLong();
                    ((CollectionTrackItemCallback.CollectionTrackItemCallbackStub) this).notifyTrackItemAdded(pos, id, tag, contentTag, apiTag, name, folder, size);
                    // The call just above casts this to CollectionTrackItemCallbackStub, so a Stub
                    // subclass of any other type fails there with ClassCastException. When the
                    // call returns, writeNoException marks the reply as successful, so the waiting
                    // proxy's readException returns normally.
                    outgoing.writeNoException();
                    return true;
                case 2:
                    // These reads mirror Proxy.notifyTrackItemRemoved: int position, long id, int
                    // tag.
                    int position = incoming.readInt();
                    long newId = incoming.readLong();
                    int newTag = incoming.readInt();
                    ((CollectionTrackItemCallback.CollectionTrackItemCallbackStub) this).notifyTrackItemRemoved(position, newId, newTag);
                    outgoing.writeNoException();
                    return true;
                // This code is answered with the descriptor string alone. No token is checked and
                // no status is written, so a caller can learn which interface the binder
                // implements.
                case 1598968902:
                    outgoing.writeString("com.galratec.iservice.iaudioservice.IAudioServiceCollectionTrackItemCallback");
                    return true;
                default:
                    // Every other code falls through to Binder's own handling.
                    return super.onTransact(code, incoming, outgoing, flags);
            }
        }

        /**
         * This is the client-side wrapper. remote must be assigned before any method is called;
         * otherwise transact throws NullPointerException.
         */
        public static final class Proxy implements AudioCollectionTrackItemCallback {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void notifyTrackItemAdded(int pos, final long id, final int tag,
                                                   long contentTag, long apiTag, final String name,
                                                   final String folder, final long size
            ) throws RemoteException {
                // Parcels come from a shared pool. They go back in the finally block even when
                // transact or readException throws, so a dead remote process does not leak them.
                Parcel incoming = Parcel.obtain();
                Parcel outgoing = Parcel.obtain();

                try {
                    incoming.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioServiceCollectionTrackItemCallback");
                    incoming.writeInt(pos);
                    incoming.writeLong(id);
                    incoming.writeInt(tag);
                    incoming.writeLong(contentTag);
                    incoming.writeLong(apiTag);
                    incoming.writeString(name);
                    incoming.writeString(folder);
                    incoming.writeLong(size);
                    // Flag 0 makes the call synchronous. The thread blocks until the receiver's
                    // onTransact returns, and readException then rethrows any exception written
                    // into the reply.
                    remote.transact(1, incoming, outgoing, 0);
                    outgoing.readException();
                } finally {
                    outgoing.recycle();
                    incoming.recycle();
                }
            }

            @Override
            public final void notifyTrackItemRemoved(int pos, final long id, final int tag) throws RemoteException {
                Parcel incoming = Parcel.obtain();
                Parcel outgoing = Parcel.obtain();

                try {
                    incoming.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioServiceCollectionTrackItemCallback");
                    incoming.writeInt(pos);
                    incoming.writeLong(id);
                    incoming.writeInt(tag);
                    // Code 2 selects the removal branch of onTransact, which reads the same int,
                    // long, int sequence.
                    remote.transact(2, incoming, outgoing, 0);
                    outgoing.readException();
                } finally {
                    outgoing.recycle();
                    incoming.recycle();
                }
            }
        }
    }
}
