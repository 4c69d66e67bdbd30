package app.export;

import app.requests.ItemWrapper;
import app.requests.LongMap;
import app.dialog.WeakIdMap;
import app.functional.Function1;
import kotlin.Unit;
import app.savedfiles.SavedFile;

import java.util.WeakHashMap;

/**
 * Each subscriber is keyed weakly by its handle, so an entry disappears once nothing else holds
 * that handle; the handles map keeps a second, id-keyed reference to the same handles.
 */
public final class ProgressTracker {
    public final WeakHashMap<WeakIdMap.Handle<ItemWrapper<SavedFile>>, Subscriber> subscribers = new WeakHashMap<>();
    public final LongMap<Long, WeakIdMap.Handle<ItemWrapper<SavedFile>>> handles = new LongMap<>();
    public long lastUpdate;
    public double progress;

    public static final class Subscriber {
        public Function1<? super Double, Unit> callback;
        public double value;

        public Subscriber() {
            // The no-argument constructor always throws; only the int overload creates an
            // instance.
            throw null;
        }

        public Subscriber(int i) {}
    }
}
