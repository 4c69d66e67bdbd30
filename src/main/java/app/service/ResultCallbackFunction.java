/*
 * Reports one looked-up saved item to a remote ResultCallback under a fixed index. A null
 * SavedFile becomes onItemRemoved(index). Otherwise the item's id, normalised state, type code,
 * data, completed flag and URI text go through onItemChanged. Remote failures are printed, and the
 * function always returns Unit.
 */
package app.service;

import android.net.Uri;
import android.os.RemoteException;

import app.savedfiles.SavedFile;
import app.savedfiles.StateCodec;

import app.saving.ResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import status.StatusConverter;

public final class ResultCallbackFunction extends Lambda implements Function1 {
    public final ResultCallback callback;
    public final int index;

    public ResultCallbackFunction(int index, ResultCallback resultCallback) {
        super(1);
        this.callback = resultCallback;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        SavedFile savedFile = (SavedFile) obj;
        ResultCallback resultCallback = this.callback;
        try {
            String uriText = null;
            if (savedFile == null) {
                resultCallback.onItemRemoved(this.index);
            } else {
                int i = this.index;
                Intrinsics.checkNotNullParameter(resultCallback, "cb");
                long id = savedFile.id;
                int state = StateCodec.normalizeState(savedFile.state);
                int type = StatusConverter.toCode(savedFile.type);
                // A failure while turning the URI into text is printed, and the item is still
                // reported with a null URI string.
                try {
                    Uri uri = savedFile.uri;
                    if (uri != null) {
                        uriText = uri.toString();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                resultCallback.onItemChanged(i, id, state, savedFile.data, type, savedFile.completed, uriText);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
