package app.export;

import items.ItemWrapper;
import app.requests.LongMap;
import app.dialog.WeakIdMap;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.savedfiles.SavedFile;

import java.util.WeakHashMap;

/**
 * Each entry is keyed weakly by its handle, so it disappears once nothing else holds that
 * handle; the handlesById map keeps a second, id-keyed reference to the same handles.
 */
public final class ProgressTracker {
    public final WeakHashMap<WeakIdMap.Handle<ItemWrapper<SavedFile>>, Entry> entries = new WeakHashMap<>();
    public final LongMap<Long, WeakIdMap.Handle<ItemWrapper<SavedFile>>> handlesById = new LongMap<>();
    public long currentId;
    public double currentProgress;

    public static final class Entry {
        public Function1<? super Double, Unit> callback;
        public double progress;

        public Entry() {
            // The no-argument constructor always throws; only the int overload creates an
            // instance.
            throw null;
        }

        public Entry(int i) {}
    }
}
