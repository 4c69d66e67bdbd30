/*
 * Thumbnail adapter for the tracks of one collection, identified by a PlaylistInfo. The
 * constructor registers an anonymous audio-service listener and kicks the fetcher at once if the
 * connector is connected. loadEntry and observeCount enqueue track-item and track-count requests
 * for that collection on the context's hub. Returned ItemData is compared with isSameSong and
 * drawn from its track and album ids.
 */
package app.thumbnail;

import kotlin.jvm.internal.Intrinsics;
import app.checks.Checks;
import app.audio.callback.TrackItemListener;
import requests.CollectionTrackItemCallback;
import requests.TrackCountRequest;
import app.media.library.ItemData;
import app.media.library.PlaylistInfo;
import app.audio.listener.AudioServiceListenerAdapter;
import app.audio.listener.ServiceContext;
import app.audio.listener.TrackCountStub;
import app.audio.listener.TrackItemStub;
import app.dialog.ThumbnailLoader;
import app.dialog.WeakIdMap;
import app.main.UiEnv;
import app.savedfiles.ServiceRunnable;
import app.service.connector.CallbackRegistry;

import android.graphics.Bitmap;
import android.graphics.Point;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class CollectionThumbnailAdapter extends AbstractThumbnailAdapter {
   public final ServiceContext collectionSource;
   /**
    * Sent with every request; its type also decides which collection-type notifications kick the
    * fetcher.
    */
   public final PlaylistInfo collectionId;

   public CollectionThumbnailAdapter(UiEnv env, AbstractThumbnailAdapter.UpdatesListener<ItemData> updatesListener, LinearLayoutManager layoutManager, PlaylistInfo collectionIdentifier) {
      super(env, updatesListener, layoutManager);
      Intrinsics.checkNotNullParameter(env, "env");
      Intrinsics.checkNotNullParameter(updatesListener, "updatesListener");
      Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
      Intrinsics.checkNotNullParameter(collectionIdentifier, "collectionIdentifier");
      this.collectionId = collectionIdentifier;
      AudioServiceListenerAdapter observer = new AudioServiceListenerAdapter() {
         @Override
         public final void onCollectionType(int collectionType) {
            Checks.checkIntParam("collectionType", collectionType);
            CollectionThumbnailAdapter adapter = CollectionThumbnailAdapter.this;
            // Type 1 kicks regardless of this collection's type; any other value must equal
            // collectionId.type.
            if (collectionType == 1 || collectionType == adapter.collectionId.type) {
               adapter.kickFetcher();
            }

         }

         @Override
         public final void onStopped() {
            CollectionThumbnailAdapter.this.kickFetcher();
         }
      };
      this.collectionSource = (ServiceContext)env.getAudioServiceConnector().register(observer);
      if (env.getAudioServiceConnector().connected) {
         this.kickFetcher();
      }

   }

   /**
    * Because this delegates to isSameSong, publishImage skips a new thumbnail when the service
    * returns the same song again.
    */
   @Override
   public final boolean areContentsEqual(Object first, Object second) {
      ItemData left = (ItemData)first;
      ItemData right = (ItemData)second;
      Intrinsics.checkNotNullParameter(right, "b");
      return left.isSameSong(right);
   }

   @Override
   public final void attachObserver() {
      ServiceContext source = this.collectionSource;
      CallbackRegistry registry = source.hub;
      registry.pendingClients.add(source);
      ServiceRunnable notifyTask = new ServiceRunnable(1, registry);
      registry.handler.post(notifyTask);
   }

   @Override
   public final Bitmap createThumbnail(Point size, Object item) {
      ItemData data = (ItemData)item;
      Intrinsics.checkNotNullParameter(size, "thumbnailSize");
      // Unlike the audio adapter, this catches no exception.
      return ThumbnailLoader.loadTrackThumbnail(this.environment.activity, size, data.trackId, data.albumId);
   }

   /**
    * accept forwards the data and onTrackItem forwards null, both to publishImage under the
    * position in the reply.
    */
   @Override
   public final void loadEntry(WeakIdMap.Handle handle) {
      Intrinsics.checkNotNullParameter(handle, "handle");
      TrackItemListener itemListener = new TrackItemListener() {
         @Override
         public final void accept(PlaylistInfo collection, int position, ItemData data) {
            CollectionThumbnailAdapter.this.publishImage(position, data);
         }

         @Override
         public final void onTrackItem(PlaylistInfo collection, int position) {
            CollectionThumbnailAdapter.this.publishImage(position, null);
         }
      };
      ServiceContext source = this.collectionSource;
      source.getClass();
      PlaylistInfo identifier = this.collectionId;
      Intrinsics.checkNotNullParameter(identifier, "identifier");
      TrackItemStub stub = new TrackItemStub(source, itemListener);
      int position = handle.id;
      CollectionTrackItemCallback request = new CollectionTrackItemCallback(identifier, position, stub);
      source.hub.enqueueCallable(false, request);
   }

   /**
    * The AdapterRef carrying this adapter is handed to the TrackCountStub for the count reply.
    */
   @Override
   public final void observeCount() {
      AdapterRef ref = new AdapterRef(this);
      ServiceContext source = this.collectionSource;
      source.getClass();
      PlaylistInfo identifier = this.collectionId;
      Intrinsics.checkNotNullParameter(identifier, "identifier");
      TrackCountRequest request = new TrackCountRequest(identifier, new TrackCountStub(source, ref));
      source.hub.enqueueCallable(false, request);
   }
}
