/*
 * Runs one of two actions, selected by kind. Kind 0 keeps a two-slot history of picked document
 * URIs in private preferences and releases whatever falls out of it. It then takes a persistable
 * permission for the new URI and reports success or failure through SafPermissionStore.postGrant.
 * Any other kind forwards a track count for a playlist collection to a remote callback. value
 * carries the permission mode flags for kind 0 and the count otherwise.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

import com.galratec.musicplayer.audioservice.AudioServiceController;

import kotlin.jvm.internal.Intrinsics;
import app.saf.SafHelper;
import app.audio.CollectionKeys;
import app.audio.service.IAudioServiceCollectionTrackCountCallback;
import app.service.CallbackAdapter;
import app.media.library.PlaylistInfo;

public final class SafTask implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final int value;

    /**
     * The argument order differs from the field order: value comes first, kind second.
     */
    public SafTask(int value, int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    int modeFlags = this.value;
                    SafPermissionStore store = (SafPermissionStore) this.receiver;
                    Intrinsics.checkNotNullParameter(store, "this$0");
                    Uri uri = (Uri) this.argument;
                    Intrinsics.checkNotNullParameter(uri, "$uri");
                    Context context = store.activity;
                    // Mode 0 is Context.MODE_PRIVATE; the file name is the package name plus
                    // ".SAFOpener".
                    SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".SAFOpener", 0);
                    String olderKey = SafPermissionStore.prefKey(2);
                    Object oldest = null;
                    String olderUri = sharedPreferences.getString(olderKey, null);
                    SafHelper safHelper = store.safHelper;
                    String newerUri = sharedPreferences.getString(SafPermissionStore.prefKey(1), null);
                    // repeated means the new URI is already in slot 1; then nothing is released or
                    // shifted, and only slot 1 is rewritten.
                    boolean repeated = uri.toString().equals(newerUri);
                    if (olderUri != null && !repeated) {
                        // Slot 2 is about to be overwritten, so its URI is handed to releaseUri.
                        // For example, slots 1 = A and 2 = B with new URI C release B, then store
                        // 2 = A and 1 = C; new URI A releases nothing and leaves 2 = B.
                        safHelper.releaseUri(olderUri, 1);
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (newerUri != null && !repeated) {
                        editor.putString(SafPermissionStore.prefKey(2), newerUri);
                    }
                    // After this edit the previous newest URI moves to slot 2, unless it equals
                    // the new URI, and the new URI goes into slot 1.
                    editor.putString(SafPermissionStore.prefKey(1), uri.toString());
                    // The permission is taken only after the slot update is written; commit is
                    // synchronous and returns false on a write failure, which leads to the logging
                    // branch below.
                    if (editor.commit()) {
                        try {
                            // modeFlags is 0 or 1, the read-grant bit from the result intent.
                            context.getContentResolver().takePersistableUriPermission(uri, modeFlags);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            // Release the oldest persisted grant to free a slot, then retry.
                            List<UriPermission> persistedUriPermissions = context.getContentResolver()
                                    .getPersistedUriPermissions();
                            Intrinsics.checkNotNullExpressionValue(persistedUriPermissions, "contentResolver.persistedUriPermissions");
                            // A linear scan for the smallest persisted time. On ties the earlier
                            // entry wins, because only a strictly smaller time replaces it. An
                            // empty list leaves oldest null, so nothing is released before the
                            // retry.
                            Iterator iterator = ((Iterable) persistedUriPermissions).iterator();
                            if (iterator.hasNext()) {
                                oldest = iterator.next();
                                if (iterator.hasNext()) {
                                    long persistedTime = ((UriPermission) oldest).getPersistedTime();
                                    do {
                                        Object next = iterator.next();
                                        long nextPersistedTime = ((UriPermission) next).getPersistedTime();
                                        if (persistedTime > nextPersistedTime) {
                                            oldest = next;
                                            persistedTime = nextPersistedTime;
                                        }
                                    } while (iterator.hasNext());
                                }
                            }
                            UriPermission permission = (UriPermission) oldest;
                            if (permission != null) {
                                safHelper.releasePermission(permission);
                            }
                            try {
                                context.getContentResolver().takePersistableUriPermission(uri, modeFlags);
                            } catch (Throwable e1) {
                                e1.printStackTrace();
                                // A second failure reports false and skips the success report.
                                store.postGrant(uri, false);
                                return;
                            }
                        }
                        store.postGrant(uri, true);
                        return;
                    }
                    Log.e("SafOpener", "error while preparing slot for uri " + uri);
                    store.postGrant(uri, false);
                    return;
                }
            default:
                {
                    int count = this.value;
                    // The count is sent with the collection type converted by
                    // CollectionKeys.toParcel and the collection id. A RemoteException from the
                    // remote side is printed and dropped, so the caller gets no failure signal.
                    AudioServiceController.AudioServiceRequest callback = (AudioServiceController.AudioServiceRequest) this.receiver;
                    Intrinsics.checkNotNullParameter(callback, "$cb");
                    PlaylistInfo info = (PlaylistInfo) this.argument;
                    Intrinsics.checkNotNullParameter(info, "$tci");
                    IAudioServiceCollectionTrackCountCallback remoteCallback = ((CallbackAdapter) callback).callback;
                    Intrinsics.checkNotNullParameter(remoteCallback, "$ccb");
                    try {
                        remoteCallback.onTrackCount(CollectionKeys.toParcel(info.type), info.collectionId, count);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }
}
