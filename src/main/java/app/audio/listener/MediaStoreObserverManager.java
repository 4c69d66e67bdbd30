/*
 * Connects media store change notifications to the audio service's callback clients. Each
 * registered AudioServiceListener becomes a ServiceContext client. release creates a
 * ContentObserverRegistry on its first run, watches five external audio tables and turns each
 * change into a queued setPlaybackMode call, then tells every live client it has stopped.
 * resetState unregisters those observers, so the two calls can alternate, and the observer field
 * is the only state they share. handle and the observer callback both queue their work through the
 * inherited enqueueCallable.
 */
package app.audio.listener;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import app.audio.service.IAudioService;
import app.checks.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.service.connector.CallbackRegistry;

import java.lang.ref.WeakReference;

public final class MediaStoreObserverManager extends CallbackRegistry implements ServiceEventHandler {

    /**
     * Resolver that the observer registry registers its observers with and that resetState
     * unregisters them from.
     */
    public final ContentResolver contentResolver;
    /**
     * Null before release first runs and again after resetState; while it is non-null, the five
     * table observers are in place.
     */
    public ContentObserverRegistry observer;

    public MediaStoreObserverManager(ContentResolver contentResolver, Handler handler,
                                     Function0<? extends IAudioService> serviceGetter) {
        super(handler, serviceGetter);
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(serviceGetter, "interfaceGetter");
        this.contentResolver = contentResolver;
    }

    /**
     * Each listener is wrapped together with this manager and its handler, so stubs built from the
     * client post their callbacks onto that handler.
     */
    @Override
    public Object createClient(Object listener) {
        Object client;
        AudioServiceListener audioServiceListener = (AudioServiceListener) listener;
        client = new ServiceContext(this, this.handler, audioServiceListener);
        return client;
    }

    @Override
    public void release() {
        // This null check limits registration to once: repeated release calls skip it until
        // resetState clears the field.
        if (this.observer == null) {
            // Media store changes are forwarded to the service as collection type updates
            ContentObserverRegistry.ObserverChangeCallback callback = new ContentObserverRegistry.ObserverChangeCallback() {
                @Override
                public void onObserverChanged(int collectionType) {
                    Checks.checkIntParam("collectionType", collectionType);
                    enqueueCallable(true, new CollectionTypeAction(collectionType));
                }
            };
            ContentObserverRegistry observerRegistry = new ContentObserverRegistry(contentResolver, handler,
                    callback);
            this.observer = observerRegistry;
            Uri mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            Intrinsics.checkNotNullExpressionValue(mediaUri, "EXTERNAL_CONTENT_URI");
            // The first argument is the int the registry ties to the URI; the tables get 1 to 5 in
            // the order media, playlists, albums, artists, genres.
            observerRegistry.registerObserver(1, mediaUri);
            // The playlists URI is built from the "external" volume name rather than read from a
            // constant like the other four.
            Uri playlistsUri = MediaStore.Audio.Playlists.getContentUri("external");
            Intrinsics.checkNotNullExpressionValue(playlistsUri, "getContentUri(AndroidEnv…rnalVolumeNameForReading)");
            observerRegistry.registerObserver(2, playlistsUri);
            Uri albumsUri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
            Intrinsics.checkNotNullExpressionValue(albumsUri, "EXTERNAL_CONTENT_URI");
            observerRegistry.registerObserver(3, albumsUri);
            Uri artistsUri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
            Intrinsics.checkNotNullExpressionValue(artistsUri, "EXTERNAL_CONTENT_URI");
            observerRegistry.registerObserver(4, artistsUri);
            Uri genresUri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;
            Intrinsics.checkNotNullExpressionValue(genresUri, "EXTERNAL_CONTENT_URI");
            observerRegistry.registerObserver(5, genresUri);
        }
        // Clients queued for removal are dropped first, so the loop visits only clients that may
        // still be alive.
        removePendingClients();
        // Each entry is a WeakReference, so a client collected since it was added returns null
        // from get and is skipped.
        for (Object item : this.weakRefs) {
            Object client = ((WeakReference<?>) item).get();
            if (client != null) {
                ((ServiceContext) client).service.onStopped();
            }
        }
    }

    @Override
    public void resetState() {
        // Reading the field once into a local keeps the unregister loop and the clear on the same
        // registry.
        ContentObserverRegistry contentObserverRegistry = this.observer;
        if (contentObserverRegistry != null) {
            Intrinsics.checkNotNull(contentObserverRegistry);
            for (ContentObserverRegistry.RegisteredObserver registeredObserver : contentObserverRegistry.observers) {
                contentObserverRegistry.resolver.unregisterContentObserver(registeredObserver);
            }
            // Nulling the field below is what lets the next release register all five observers
            // again.
            contentObserverRegistry.observers.clear();
            this.observer = null;
        }
    }

    /**
     * Runs the function once, synchronously, with a ServiceContext that only exists for this call
     * and wraps a new LocalSessionState as its listener.
     */
    public final void useSession(Function1<? super ServiceContext, Unit> function1) {
        LocalSessionState localSessionState = new LocalSessionState();
        function1.invoke(new ServiceContext(this, handler, localSessionState));
    }

    /** Asks the service to send its whole state again, once it is bound. */
    @Override
    public final void handle(ServiceEvent event) {
        // The same request is queued whatever event arrives.
        enqueueCallable(true, new ServiceVoidCall());
    }
}
