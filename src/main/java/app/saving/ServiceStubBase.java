/*
 * Binder interface of a service with five calls: register a listener pair, register an item-count
 * callback, request one item with a result callback, set a timeout and clear saved items. Proxy
 * sends each call under its own code (1 registerListener, 2 registerItemsCountCallback, 3
 * requestItem, 4 setTimeout, 5 clearSavedItems), and ServiceStub.onTransact dispatches those same
 * codes to a subclass. Callback arguments cross as binders. On the receiving side each one becomes
 * an interface again: the local object when one is attached, a new Proxy around the binder
 * otherwise. The code numbers must stay the same on both sides.
 */
package app.saving;

import callback.IBaseServiceCallback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ServiceStubBase extends IInterface {

    void clearSavedItems() throws RemoteException;
    void registerItemsCountCallback(ProgressListener refreshListener) throws RemoteException;
    void requestItem(int index, ResultCallback callback) throws RemoteException;
    void registerListener(ClientCallback listener, IBaseServiceCallback callback) throws RemoteException;
    void setTimeout(long timeout) throws RemoteException;

    public static abstract class ServiceStub extends Binder implements ServiceStubBase {
        public static final int flags = 0;

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Dispatch is a nested chain on the code. Each level handles one code and hands the rest
         * inward, so codes 4 and 5 share the reply write below, while 1, 2 and 3 each return on
         * their own. The parameter i holds the transaction flags and is passed only to Binder's
         * handler.
         */
        @Override
        public final boolean onTransact(int code, Parcel parcel, Parcel reply, int i) throws RemoteException {
            // Only user call codes 1 through 0xFFFFFF must carry this token; enforceInterface
            // throws SecurityException when the caller sent another one.
            if (code >= 1 && code <= 0xFFFFFF) {
                parcel.enforceInterface("com.galratec.iservice.isavingservice.ISavingService");
            }
            // Interface descriptor query
            if (code == 1598968902) {
                // Answers with the descriptor alone, before any argument is read.
                reply.writeString("com.galratec.iservice.isavingservice.ISavingService");
                return true;
            }
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            if (code != 5) {
                                // Codes outside 1 to 5 go to Binder's own handling.
                                return super.onTransact(code, parcel, reply, i);
                            }
                            this.clearSavedItems();
                        } else {
                            // Code 4 carries one long, read in the order Proxy.setTimeout writes
                            // it.
                            long timeout = parcel.readLong();
                            this.setTimeout(timeout);
                        }
                        reply.writeNoException();
                        return true;
                    }
                    int index = parcel.readInt();
                    // For code 3 the index comes before the callback binder, matching
                    // Proxy.requestItem.
                    IBinder binder = parcel.readStrongBinder();
                    ResultCallback asResultCallback = null;
                    // A null binder yields a null callback, which is passed on to requestItem.
                    if (binder != null) {
                        // queryLocalInterface returns an object only when the binder lives in this
                        // process with that descriptor attached; calls then go straight to it
                        // without parceling.
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.galratec.iservice.isavingservice.ISavingServiceItemCallback");
                        if (queryLocalInterface != null && queryLocalInterface instanceof ResultCallback) {
                            asResultCallback = (ResultCallback) queryLocalInterface;
                        } else {
                            // Otherwise calls go back across binder through a Proxy, whose remote
                            // field is set before the callback is handed on.
                            ResultCallback.Stub.Proxy proxy = new ResultCallback.Stub.Proxy();
                            proxy.remote = binder;
                            asResultCallback = proxy;
                        }
                    }
                    this.requestItem(index, asResultCallback);
                    reply.writeNoException();
                    return true;
                }
                // Code 2 carries only the item-count callback binder, unwrapped the same way as
                // for code 3.
                IBinder binder = parcel.readStrongBinder();
                ProgressListener itemsCountCallback = null;
                if (binder != null) {
                    IInterface queryLocalInterface2 = binder.queryLocalInterface("com.galratec.iservice.isavingservice.ISavingServiceItemsCountCallback");
                    if (queryLocalInterface2 != null && queryLocalInterface2 instanceof ProgressListener) {
                        itemsCountCallback = (ProgressListener) queryLocalInterface2;
                    } else {
                        ProgressListener.Stub.Proxy proxy2 = new ProgressListener.Stub.Proxy();
                        proxy2.remote = binder;
                        itemsCountCallback = proxy2;
                    }
                }
                this.registerItemsCountCallback(itemsCountCallback);
                reply.writeNoException();
                return true;
            }
            // Code 1 reads two binders in order, the listener first and then the base-service
            // callback, matching Proxy.registerListener.
            IBinder binder2 = parcel.readStrongBinder();
            ClientCallback listener = null;
            if (binder2 == null) {
                listener = null;
            } else {
                IInterface queryLocalInterface3 = binder2.queryLocalInterface("com.galratec.iservice.isavingservice.ISavingServiceListener");
                if (queryLocalInterface3 != null && queryLocalInterface3 instanceof ClientCallback) {
                    listener = (ClientCallback) queryLocalInterface3;
                } else {
                    ClientCallback.Stub.Proxy proxy3 = new ClientCallback.Stub.Proxy();
                    proxy3.remote = binder2;
                    listener = proxy3;
                }
            }
            IBinder binder3 = parcel.readStrongBinder();
            IBaseServiceCallback callback = null;
            if (binder3 != null) {
                // The second binder is matched against its own descriptor, so each binder is
                // unwrapped to its own type.
                IInterface queryLocalInterface4 = binder3.queryLocalInterface("com.galratec.iservice.ibaseservice.IBaseServiceCallback");
                if (queryLocalInterface4 != null && queryLocalInterface4 instanceof IBaseServiceCallback) {
                    callback = (IBaseServiceCallback) queryLocalInterface4;
                } else {
                    IBaseServiceCallback.Stub.Proxy proxy4 = new IBaseServiceCallback.Stub.Proxy();
                    proxy4.remote = binder3;
                    callback = proxy4;
                }
            }
            this.registerListener(listener, callback);
            reply.writeNoException();
            return true;
        }

        /**
         * Sending side; remote must be assigned before any call. Each method writes the descriptor
         * token first and transacts synchronously with flags 0. It then rethrows any remote
         * exception from the reply and recycles both parcels in finally.
         */
        public final static class Proxy implements ServiceStubBase {
            public IBinder remote;

            @Override
            public final void clearSavedItems() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.galratec.iservice.isavingservice.ISavingService");
                    // Code 5 carries no arguments beyond the token.
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public final void registerItemsCountCallback(ProgressListener refreshListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.galratec.iservice.isavingservice.ISavingService");
                    // writeStrongInterface puts the callback's binder, or null, into the parcel so
                    // that the receiver can call back.
                    data.writeStrongInterface(refreshListener);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public final void requestItem(int index, ResultCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.galratec.iservice.isavingservice.ISavingService");
                    // The index goes before the callback; ServiceStub reads them in this order.
                    data.writeInt(index);
                    data.writeStrongInterface(callback);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public final void registerListener(ClientCallback listener, IBaseServiceCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.galratec.iservice.isavingservice.ISavingService");
                    // Listener then callback; swapping them would hand each binder to the wrong
                    // unwrapping step.
                    data.writeStrongInterface(listener);
                    data.writeStrongInterface(callback);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setTimeout(long timeout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.galratec.iservice.isavingservice.ISavingService");
                    data.writeLong(timeout);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }

}
