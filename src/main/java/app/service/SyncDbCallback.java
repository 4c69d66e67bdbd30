/*
 * Wraps a database function so that any Throwable it throws is printed and turned into a null
 * result. Callers therefore cannot tell a thrown error from a real null return.
 */
package app.service;

import app.savedfiles.SavedFilesDatabase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncDbCallback extends Lambda implements Function1 {
    public final Function1 block;

    public SyncDbCallback(Function1 function1) {
        super(1);
        this.block = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        SavedFilesDatabase database = (SavedFilesDatabase) obj;
        Intrinsics.checkNotNullParameter(database, "it");
        try {
            result = this.block.invoke(database);
        } catch (Throwable th) {
            th.printStackTrace();
            result = null;
        }
        return result;
    }
}
