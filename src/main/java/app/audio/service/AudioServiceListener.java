/*
 * Carries playback events from one process to a listener in another over Binder: volume, track,
 * start, stop, position, repeat, shuffle, state, seek and messages. Stub.Proxy turns each callback
 * into a synchronous transaction with its own code from 1 to 10, writing the descriptor token and
 * then the arguments. On the listener side, Stub.onTransact checks the token, reads the arguments
 * in the same order and calls the matching abstract method. Booleans travel as the ints 1 and 0.
 * The interface methods declare no checked exceptions, so the proxy rethrows a RemoteException
 * unchecked through rethrow.
 */
package app.audio.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AudioServiceListener extends IInterface {
    void onSeekPositionChanged(int position);

    void onStarted();

    /**
     * The values arrive positionally from onTransact's case 2 reads. Each parameter takes the
     * value in its slot whatever the local variable there is called.
     */
    void onTrackChanged(boolean isShuffled, long currentId, String name, int trackIndex, long duration,
                        int trackCount, long maxVolume);

    void onMessage(int state, int code, String statement);

    void onShuffleChanged(boolean isShuffled);

    void onRepeatChanged(boolean isRepeat);

    void onStopped();

    void onVolumeChanged(int position);

    void onStateChanged(int change);

    void onPositionChanged(int position, long duration);

    /**
     * On the listener side, a subclass implements the ten callbacks. Each incoming transaction
     * reaches onTransact, which calls the matching callback and writes the reply only after it
     * returns.
     */
    abstract class Stub extends Binder implements AudioServiceListener {
        @Override
        public final IBinder asBinder() {
            // The Stub is its own Binder, so passing it to another process passes this very object
            // as the endpoint that proxies call into.
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel incoming, Parcel outgoing, int flags) throws RemoteException {
            // Method codes in this range must start with this interface's descriptor token.
            // enforceInterface throws SecurityException on a mismatch before any argument is read.
            if (code >= 1 && code <= 16777215) {
                incoming.enforceInterface("com.galratec.iservice.iaudioservice.IAudioServiceListener");
            }

            // numbers and state are scratch locals shared by several branches. Each branch assigns
            // them before reading them.
            int numbers;
            boolean state;
            switch(code) {
                // Codes do not follow the order in which the interface declares its methods. Code
                // 1 is volume, code 2 is track and so on, so only the numbers must agree with the
                // proxy's transact calls.
                case 1:
                    numbers = incoming.readInt();
                    this.onVolumeChanged(numbers);
                    outgoing.writeNoException();
                    return true;
                case 2:
                    int tag = incoming.readInt();
                    // Any nonzero int decodes as true, though the proxy only ever writes 1 or 0.
                    boolean isShuffled = tag != 0;
                    long currentId = incoming.readLong();
                    String name = incoming.readString();
                    // The reads go int, long, String, int, long, int, long, the order
                    // Proxy.onTrackChanged writes them. Values are passed by position, so length
                    // fills trackIndex, maxVolume fills trackCount and maxPosition fills the long
                    // maxVolume parameter.
                    int length = incoming.readInt();
                    long duration = incoming.readLong();
                    int maxVolume = incoming.readInt();
                    long maxPosition = incoming.readLong();
                    this.onTrackChanged(isShuffled, currentId, name, length, duration, maxVolume, maxPosition);
                    outgoing.writeNoException();
                    return true;
                case 3:
                    this.onStarted();
                    outgoing.writeNoException();
                    return true;
                case 4:
                    // The long is read before the int because the proxy writes duration first. The
                    // call restores parameter order: length1 fills the int position parameter and
                    // the local position fills duration.
                    long position = incoming.readLong();
                    int length1 = incoming.readInt();
                    this.onPositionChanged(length1, position);
                    outgoing.writeNoException();
                    return true;
                case 5:
                    int repeat = incoming.readInt();
                    // Reusing the shared state local keeps the decoding identical to case 6, where
                    // nonzero means enabled.
                    state = repeat != 0;
                    this.onRepeatChanged(state);
                    outgoing.writeNoException();
                    return true;
                case 6:
                    int shuffled = incoming.readInt();
                    state = shuffled != 0;
                    this.onShuffleChanged(state);
                    outgoing.writeNoException();
                    return true;
                case 7:
                    // The state value is passed through unchanged. Its meaning is set by the
                    // sender and the implementation, not checked here.
                    int newState = incoming.readInt();
                    this.onStateChanged(newState);
                    outgoing.writeNoException();
                    return true;
                case 8:
                    int seekPosition = incoming.readInt();
                    this.onSeekPositionChanged(seekPosition);
                    outgoing.writeNoException();
                    return true;
                case 9:
                    // Two ints and then a String, in the order Proxy.onMessage writes state, code
                    // and statement.
                    int messageState = incoming.readInt();
                    numbers = incoming.readInt();
                    String statement = incoming.readString();
                    this.onMessage(messageState, numbers, statement);
                    outgoing.writeNoException();
                    return true;
                case 10:
                    // Codes 3 and 10 carry only the token and no arguments, so nothing is read
                    // before the call.
                    this.onStopped();
                    outgoing.writeNoException();
                    return true;
                // This code gets the descriptor string with no token check and no status, so a
                // caller can ask which interface this binder implements.
                case 1598968902:
                    outgoing.writeString("com.galratec.iservice.iaudioservice.IAudioServiceListener");
                    return true;
                default:
                    // Codes outside 1 to 10 and the query above go to Binder's default handling.
                    return super.onTransact(code, incoming, outgoing, flags);
            }
        }

        public static final class Proxy implements AudioServiceListener {
            /**
             * remote must be set before any callback is invoked; otherwise transact throws
             * NullPointerException.
             */
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onVolumeChanged(int numbers) {
                // The outer try catches whatever the inner block throws, including RemoteException
                // from transact or readException, and rethrows it unchanged without wrapping. The
                // interface methods cannot declare it.
                try {
                    Parcel incoming = Parcel.obtain();
                    Parcel outgoing = Parcel.obtain();

                    try {
                        incoming.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioServiceListener");
                        incoming.writeInt(numbers);
                        // Flag 0 makes the call blocking. The sending thread waits until the
                        // listener's callback finishes, and readException then rethrows any
                        // exception the listener side wrote.
                        remote.transact(1, incoming, outgoing, 0);
                        outgoing.readException();
                    } finally {
                        // Both parcels return to the pool in finally, even when transact throws
                        // because the remote process has died.
                        outgoing.recycle();
                        incoming.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public final void onStarted() {
                try {
                    Parcel incoming = Parcel.obtain();
                    Parcel outgoing = Parcel.obtain();

                    try {
                        incoming.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioServiceListener");
                        // Only the token is written; case 3 in onTransact reads nothing further.
                        remote.transact(3, incoming, outgoing, 0);
                        outgoing.readException();
                    } finally {
                        outgoing.recycle();
                        incoming.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public final void onSeekPositionChanged(int numbers) {
                try {
                    Parcel incoming = Parcel.obtain();
                    Parcel outgoing = Parcel.obtain();

                    try {
                        incoming.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioServiceListener");
                        incoming.writeInt(numbers);
                        // Code 8 pairs with the onTransact case that reads one int and calls
                        // onSeekPositionChanged.
                        remote.transact(8, incoming, outgoing, 0);
                        outgoing.readException();
                    } finally {
                        outgoing.recycle();
                        incoming.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public final void onTrackChanged(boolean isShuffled, long currentId, String name,
                                             int trackIndex, long duration, int trackCount,
                                             long maxVolume
            ) {
                try {
                    Parcel incoming = Parcel.obtain();
                    Parcel outgoing = Parcel.obtain();

                    try {
                        incoming.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioServiceListener");
                        // The boolean is encoded as 1 or 0, and onTransact decodes it with != 0.
                        int tag = isShuffled ? 1 : 0;
                        incoming.writeInt(tag);
                        incoming.writeLong(currentId);
                        incoming.writeString(name);
                        // The write order here, and not the parameter names, fixes which
                        // onTransact local receives each value.
                        incoming.writeInt(trackIndex);
                        incoming.writeLong(duration);
                        incoming.writeInt(trackCount);
                        incoming.writeLong(maxVolume);
                        remote.transact(2, incoming, outgoing, 0);
                        outgoing.readException();
                    } finally {
                        outgoing.recycle();
                        incoming.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public final void onPositionChanged(int change, long duration) {
                try {
                    Parcel incoming = Parcel.obtain();
                    Parcel outgoing = Parcel.obtain();

                    try {
                        incoming.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioServiceListener");
                        // duration is written before change, matching case 4's long-then-int
                        // reads. Reordering one side alone would make both values misread.
                        incoming.writeLong(duration);
                        incoming.writeInt(change);
                        remote.transact(4, incoming, outgoing, 0);
                        outgoing.readException();
                    } finally {
                        outgoing.recycle();
                        incoming.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public final void onRepeatChanged(boolean isRepeat) {
                try {
                    Parcel incoming = Parcel.obtain();
                    Parcel outgoing = Parcel.obtain();

                    try {
                        incoming.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioServiceListener");
                        int tag = isRepeat ? 1 : 0;
                        // The int is written with the same 1 or 0 encoding as the shuffle flag;
                        // case 5 turns it back into a boolean.
                        incoming.writeInt(tag);
                        remote.transact(5, incoming, outgoing, 0);
                        outgoing.readException();
                    } finally {
                        outgoing.recycle();
                        incoming.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public final void onShuffleChanged(boolean isShuffled) {
                try {
                    Parcel incoming = Parcel.obtain();
                    Parcel outgoing = Parcel.obtain();

                    try {
                        incoming.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioServiceListener");
                        int tag = isShuffled ? 1 : 0;
                        incoming.writeInt(tag);
                        remote.transact(6, incoming, outgoing, 0);
                        outgoing.readException();
                    } finally {
                        outgoing.recycle();
                        incoming.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public final void onMessage(int state, int code, String statement) {
                try {
                    Parcel incoming = Parcel.obtain();
                    Parcel outgoing = Parcel.obtain();

                    try {
                        incoming.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioServiceListener");
                        incoming.writeInt(state);
                        incoming.writeInt(code);
                        // statement may be null, since Parcel.writeString encodes null and
                        // readString on the other side returns null.
                        incoming.writeString(statement);
                        remote.transact(9, incoming, outgoing, 0);
                        outgoing.readException();
                    } finally {
                        outgoing.recycle();
                        incoming.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public final void onStopped() {
                try {
                    Parcel incoming = Parcel.obtain();
                    Parcel outgoing = Parcel.obtain();

                    try {
                        incoming.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioServiceListener");
                        // Code 10 must stay paired with the onTransact case that calls onStopped;
                        // the code has nothing to do with declaration order.
                        remote.transact(10, incoming, outgoing, 0);
                        outgoing.readException();
                    } finally {
                        outgoing.recycle();
                        incoming.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public final void onStateChanged(int numbers) {
                try {
                    Parcel incoming = Parcel.obtain();
                    Parcel outgoing = Parcel.obtain();

                    try {
                        incoming.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioServiceListener");
                        incoming.writeInt(numbers);
                        // Code 7 pairs with the case that reads one int and calls onStateChanged.
                        remote.transact(7, incoming, outgoing, 0);
                        outgoing.readException();
                    } finally {
                        outgoing.recycle();
                        incoming.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Rethrows checked exceptions such as RemoteException without declaring them.
            private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
                // The cast to T is erased at run time, so the original Throwable is thrown as it
                // is. The RuntimeException return type lets callers write throw rethrow(...) as a
                // statement the compiler accepts as ending the method; this method never returns
                // normally.
                throw (T) e;
            }
        }
    }
}
