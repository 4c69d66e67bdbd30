package app.audio.listener;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.debounce.Debounce;
import app.debounce.DebounceRunnable;
import app.debounce.DebounceTask;
import app.checks.Checks;

/**
 * Registers content observers and reports changes per collection type through one callback.
 */
public final class ContentObserverRegistry {
    public final ContentResolver resolver;
    public final Handler handler;
    public final ObserverChangeCallback callback;
    public final ArrayList<RegisteredObserver> observers;

    /**
     * Each observer is kept in the list and registered for descendant URIs too.
     */
    public final void registerObserver(int collectionType, Uri uri) {
        ContentObserverRegistry.RegisteredObserver observer = new ContentObserverRegistry.RegisteredObserver(this.handler, collectionType);
        this.observers.add(observer);
        this.resolver.registerContentObserver(uri, true, observer);
    }

    public final class RegisteredObserver extends ContentObserver {
        public final DebounceTask dispatcher;

        @Override
        public final void onChange(boolean selfChange) {
            super.onChange(selfChange);
            DebounceTask dispatcher = this.dispatcher;
            // The first change posts the action and arms the debounce; changes while armed are only marked
            if (dispatcher.state == Debounce.State.IDLE) {
                // Must be set before posting so a change arriving during the post is marked as
                // caught.
                dispatcher.state = Debounce.State.ARMED;
                Runnable action = dispatcher.action;
                Handler handler = dispatcher.handler;
                handler.post(action);
                handler.post(new DebounceRunnable(0, dispatcher));
            } else {
                dispatcher.state = Debounce.State.CAUGHT;
            }
        }

        public RegisteredObserver(Handler handler, int collectionType) {
            super(handler);
            // Checks the type before building a dispatcher that would report it.
            Checks.checkIntParam("collectionType", collectionType);
            Intrinsics.checkNotNull(handler);
            this.dispatcher = new DebounceTask(handler, new NotifyRunnable(collectionType, 0, ContentObserverRegistry.this));
        }
    }

    public interface ObserverChangeCallback {
        void onObserverChanged(int collectionType);
    }

    /**
     * The callback is stored without a null check; a null one fails only when a change is
     * reported.
     */
    public ContentObserverRegistry(ContentResolver contentResolver, Handler handler, MediaStoreObserverManager.CollectionChangeListener callback) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.resolver = contentResolver;
        this.handler = handler;
        this.callback = callback;
        this.observers = new ArrayList<>();
    }
}
