/*
 * Function applied to a SavedFilesDatabase. It calls setStatusData with the id of the saver's
 * current request and the stored key, then returns whatever that call returns.
 */
package app.service;

import app.savedfiles.SavedFilesDatabase;

import com.galratec.musicplayer.savingservice.AudioSaver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SavedFileLookup extends Lambda implements Function1 {
    public final AudioSaver holder;
    public final String key;

    public SavedFileLookup(AudioSaver audioSaver, String key) {
        super(1);
        this.holder = audioSaver;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        SavedFilesDatabase database = (SavedFilesDatabase) obj;
        Intrinsics.checkNotNullParameter(database, "it");
        return database.setStatusData(this.holder.request.id, this.key);
    }
}
