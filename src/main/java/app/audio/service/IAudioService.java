package app.audio.service;

import callback.IBaseServiceCallback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of the audio service. The names are the wire names; what each call really does
 * is decided by AudioServiceBinder (stop = next, skipNext = previous, setMuted = play/pause, ...).
 * Transaction codes are the declaration order, 1 to 15; Stub and Proxy must change together.
 */
public interface IAudioService extends IInterface {
    String DESCRIPTOR = "com.galratec.iservice.iaudioservice.IAudioService";

    void register(AudioServiceListener listener, IBaseServiceCallback callback) throws RemoteException;

    void stop() throws RemoteException;

    void skipNext() throws RemoteException;

    void pause() throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;

    void seekTo(long position) throws RemoteException;

    void setNamedFlag(String trackUri, boolean flag) throws RemoteException;

    void playTrack(boolean enabled, int collectionType, long collectionId, int positionInCollection, long trackId) throws RemoteException;

    void setPlayMode(int playModeIndex) throws RemoteException;

    void setPlaybackMode(int type) throws RemoteException;

    void setItemField(int first, int second, String value) throws RemoteException;

    void queryMetadataCount(int type, IAudioServiceCollectionMetadataCountCallback callback) throws RemoteException;

    void queryMetadataItem(int type, int index, IAudioServiceCollectionMetadataItemCallback callback) throws RemoteException;

    void queryTrackCount(int type, long id, IAudioServiceCollectionTrackCountCallback callback) throws RemoteException;

    void queryTrackItem(int type, long id, int index, AudioCollectionTrackItemCallback callback) throws RemoteException;

    /**
     * Receiving side: unpacks each transaction and calls the method of the same name.
     */
    abstract class Stub extends Binder implements IAudioService {
        public static int marker;

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < 1 || code > 15) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case 1:
                    register(asListener(data.readStrongBinder()),
                            IBaseServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case 2:
                    stop();
                    break;
                case 3:
                    skipNext();
                    break;
                case 4:
                    pause();
                    break;
                case 5:
                    setMuted(data.readInt() != 0);
                    break;
                case 6:
                    seekTo(data.readLong());
                    break;
                case 7:
                    setNamedFlag(data.readString(), data.readInt() != 0);
                    break;
                case 8:
                    playTrack(data.readInt() != 0, data.readInt(), data.readLong(), data.readInt(), data.readLong());
                    break;
                case 9:
                    setPlayMode(data.readInt());
                    break;
                case 10:
                    setPlaybackMode(data.readInt());
                    break;
                case 11:
                    setItemField(data.readInt(), data.readInt(), data.readString());
                    break;
                case 12:
                    queryMetadataCount(data.readInt(), IAudioServiceCollectionMetadataCountCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case 13:
                    queryMetadataItem(data.readInt(), data.readInt(), IAudioServiceCollectionMetadataItemCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case 14:
                    queryTrackCount(data.readInt(), data.readLong(), IAudioServiceCollectionTrackCountCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                default:
                    queryTrackItem(data.readInt(), data.readLong(), data.readInt(), asTrackItemCallback(data.readStrongBinder()));
                    break;
            }
            reply.writeNoException();
            return true;
        }

        static AudioServiceListener asListener(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.galratec.iservice.iaudioservice.IAudioServiceListener");
            if (local instanceof AudioServiceListener) {
                return (AudioServiceListener) local;
            }
            AudioServiceListener.Stub.Proxy proxy = new AudioServiceListener.Stub.Proxy();
            proxy.remote = binder;
            return proxy;
        }

        static AudioCollectionTrackItemCallback asTrackItemCallback(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.galratec.iservice.iaudioservice.IAudioServiceCollectionTrackItemCallback");
            if (local instanceof AudioCollectionTrackItemCallback) {
                return (AudioCollectionTrackItemCallback) local;
            }
            AudioCollectionTrackItemCallback.Stub.Proxy proxy = new AudioCollectionTrackItemCallback.Stub.Proxy();
            proxy.remote = binder;
            return proxy;
        }

        /**
         * Sending side; remote must be set before the first call.
         */
        public static final class Proxy implements IAudioService {
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Parcel begin() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void register(AudioServiceListener listener, IBaseServiceCallback callback) throws RemoteException {
                Parcel data = begin();
                data.writeStrongInterface(listener);
                data.writeStrongInterface(callback);
                call(1, data);
            }

            @Override
            public void stop() throws RemoteException {
                call(2, begin());
            }

            @Override
            public void skipNext() throws RemoteException {
                call(3, begin());
            }

            @Override
            public void pause() throws RemoteException {
                call(4, begin());
            }

            @Override
            public void setMuted(boolean muted) throws RemoteException {
                Parcel data = begin();
                data.writeInt(muted ? 1 : 0);
                call(5, data);
            }

            @Override
            public void seekTo(long position) throws RemoteException {
                Parcel data = begin();
                data.writeLong(position);
                call(6, data);
            }

            @Override
            public void setNamedFlag(String trackUri, boolean flag) throws RemoteException {
                Parcel data = begin();
                data.writeString(trackUri);
                data.writeInt(flag ? 1 : 0);
                call(7, data);
            }

            @Override
            public void playTrack(boolean enabled, int collectionType, long collectionId, int positionInCollection, long trackId) throws RemoteException {
                Parcel data = begin();
                data.writeInt(enabled ? 1 : 0);
                data.writeInt(collectionType);
                data.writeLong(collectionId);
                data.writeInt(positionInCollection);
                data.writeLong(trackId);
                call(8, data);
            }

            @Override
            public void setPlayMode(int playModeIndex) throws RemoteException {
                Parcel data = begin();
                data.writeInt(playModeIndex);
                call(9, data);
            }

            @Override
            public void setPlaybackMode(int type) throws RemoteException {
                Parcel data = begin();
                data.writeInt(type);
                call(10, data);
            }

            @Override
            public void setItemField(int first, int second, String value) throws RemoteException {
                Parcel data = begin();
                data.writeInt(first);
                data.writeInt(second);
                data.writeString(value);
                call(11, data);
            }

            @Override
            public void queryMetadataCount(int type, IAudioServiceCollectionMetadataCountCallback callback) throws RemoteException {
                Parcel data = begin();
                data.writeInt(type);
                data.writeStrongInterface(callback);
                call(12, data);
            }

            @Override
            public void queryMetadataItem(int type, int index, IAudioServiceCollectionMetadataItemCallback callback) throws RemoteException {
                Parcel data = begin();
                data.writeInt(type);
                data.writeInt(index);
                data.writeStrongInterface(callback);
                call(13, data);
            }

            @Override
            public void queryTrackCount(int type, long id, IAudioServiceCollectionTrackCountCallback callback) throws RemoteException {
                Parcel data = begin();
                data.writeInt(type);
                data.writeLong(id);
                data.writeStrongInterface(callback);
                call(14, data);
            }

            @Override
            public void queryTrackItem(int type, long id, int index, AudioCollectionTrackItemCallback callback) throws RemoteException {
                Parcel data = begin();
                data.writeInt(type);
                data.writeLong(id);
                data.writeInt(index);
                data.writeStrongInterface(callback);
                call(15, data);
            }
        }
    }
}
