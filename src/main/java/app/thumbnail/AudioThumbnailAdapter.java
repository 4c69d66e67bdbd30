/*
 * Thumbnail adapter for one collection type of the audio service, which turns each returned
 * Document into a media-store thumbnail. The constructor registers a CollectionObserver with the
 * audio connector and kicks the fetcher right away only if the connector is already connected.
 * Otherwise the observer's callbacks kick it later. loadEntry and observeCount each enqueue one
 * request on the service context's hub. Item replies go to publishImage and the count reply goes
 * to a PlaylistNotifyTask.
 */
package app.thumbnail;

import kotlin.jvm.internal.Intrinsics;
import app.checks.Checks;
import app.audio.callback.CollectionItemListener;
import requests.CollectionCountRequest;
import requests.CollectionMetadataRequest;
import app.media.library.Document;
import app.media.library.PlaylistInfo;
import app.audio.listener.CollectionCountStub;
import app.audio.listener.CollectionMetadataItemStub;
import app.audio.listener.ServiceContext;
import app.audio.tasks.PlaylistNotifyTask;
import app.dialog.ThumbnailLoader;
import app.dialog.WeakIdMap;
import app.library.ui.TrackListUpdateCallback;
import app.main.UiEnv;
import app.savedfiles.ServiceRunnable;
import app.service.connector.CallbackRegistry;
import status.StatusConverter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class AudioThumbnailAdapter extends AbstractThumbnailAdapter {
   public final ServiceContext collectionSource;
   /**
    * Checked at construction; it is sent with every request and selects which type notifications
    * kick the fetcher.
    */
   public final int collectionType;

   public AudioThumbnailAdapter(UiEnv env, TrackListUpdateCallback updatesCallback, LinearLayoutManager manager, int collectionType) {
      super(env, updatesCallback, manager);
      Intrinsics.checkNotNullParameter(env, "env");
      Checks.checkIntParam("collectionType", collectionType);
      this.collectionType = collectionType;
      CollectionObserver observer = new CollectionObserver(this);
      this.collectionSource = (ServiceContext)env.getAudioServiceConnector().register(observer);
      if (env.getAudioServiceConnector().connected) {
         this.kickFetcher();
      }

   }

   /**
    * Documents match when their infos are equal or share type and id, and their titles are equal.
    * Two null infos or two null titles count as equal. The right document must be non-null.
    */
   @Override
   public final boolean areContentsEqual(Object first, Object second) {
      Document left = (Document)first;
      Document right = (Document)second;
      Intrinsics.checkNotNullParameter(right, "b");
      PlaylistInfo leftInfo = left.info;
      PlaylistInfo rightInfo = right.info;
      return (Intrinsics.areEqual(leftInfo, rightInfo)
            || leftInfo != null && rightInfo != null && rightInfo.type == leftInfo.type && rightInfo.id == leftInfo.id)
            && TextUtils.equals(left.title, right.title);
   }

   @Override
   public final void attachObserver() {
      ServiceContext source = this.collectionSource;
      CallbackRegistry registry = source.hub;
      registry.pendingClients.add(source);
      ServiceRunnable notifyTask = new ServiceRunnable(1, registry);
      registry.handler.post(notifyTask);
   }

   /**
    * Picks the store from the mapped media type: 1 playlists, 2 albums, 3 artists, 4 genres, each
    * through loadThumbnailFromUri on API level 29 and above. Below 29 only albums have a path,
    * loadAlbumArt; every other case returns null.
    */
   @Override
   public final Bitmap createThumbnail(Point size, Object item) {
      Document document = (Document)item;
      Intrinsics.checkNotNullParameter(size, "thumbnailSize");
      Activity activity = this.environment.activity;
      Intrinsics.checkNotNullParameter(activity, "context");
      Bitmap bitmap = null;

      try {
         PlaylistInfo info = document.info;
         // A document with a null info fails here and also ends with a null bitmap.
         long id = info.id;
         int mediaType = StatusConverter.toMediaType(info.type);
         if (mediaType == 1) {
            if (Build.VERSION.SDK_INT >= 29) {
               Uri contentUri = MediaStore.Audio.Playlists.getContentUri("external");
               Intrinsics.checkNotNullExpressionValue(contentUri, "getContentUri(\n\t\t\t\t\tAndr\u2026rnalVolumeNameForReading)");
               bitmap = ThumbnailLoader.loadThumbnailFromUri(activity, contentUri, id, size);
            }
         } else if (mediaType == 2) {
            if (Build.VERSION.SDK_INT >= 29) {
               Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
               Intrinsics.checkNotNullExpressionValue(uri, "EXTERNAL_CONTENT_URI");
               bitmap = ThumbnailLoader.loadThumbnailFromUri(activity, uri, id, size);
            } else {
               bitmap = ThumbnailLoader.loadAlbumArt(activity, id, size);
            }
         } else if (mediaType == 3) {
            if (Build.VERSION.SDK_INT >= 29) {
               Uri uri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
               Intrinsics.checkNotNullExpressionValue(uri, "EXTERNAL_CONTENT_URI");
               bitmap = ThumbnailLoader.loadThumbnailFromUri(activity, uri, id, size);
            }
         } else if (mediaType == 4 && Build.VERSION.SDK_INT >= 29) {
            Uri uri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;
            Intrinsics.checkNotNullExpressionValue(uri, "EXTERNAL_CONTENT_URI");
            bitmap = ThumbnailLoader.loadThumbnailFromUri(activity, uri, id, size);
         }
      } catch (Throwable error) {
         // Any failure leaves the thumbnail empty.
      }

      return bitmap;
   }

   /**
    * Both replies go to publishImage under the position the reply carries. onItem passes null,
    * which counts as a change whenever a document was cached.
    */
   @Override
   public final void loadEntry(WeakIdMap.Handle handle) {
      Intrinsics.checkNotNullParameter(handle, "handle");
      CollectionItemListener documentListener = new CollectionItemListener() {
         @Override
         public final void onItem(int type, int position) {
            Checks.checkIntParam("collectionType", type);
            AudioThumbnailAdapter.this.publishImage(position, null);
         }

         @Override
         public final void onItemMetadata(int type, int position, Document document) {
            Checks.checkIntParam("collectionType", type);
            AudioThumbnailAdapter.this.publishImage(position, document);
         }
      };
      ServiceContext source = this.collectionSource;
      source.getClass();
      int type = this.collectionType;
      Checks.checkIntParam("collectionType", type);
      CollectionMetadataItemStub stub = new CollectionMetadataItemStub(source, documentListener);
      int position = handle.id;
      CollectionMetadataRequest request = new CollectionMetadataRequest(type, position, stub);
      source.hub.enqueueCallable(false, request);
   }

   /**
    * Requests this type's item count; the reply is handled by a PlaylistNotifyTask that holds this
    * adapter.
    */
   @Override
   public final void observeCount() {
      PlaylistNotifyTask countTask = new PlaylistNotifyTask(this);
      ServiceContext source = this.collectionSource;
      source.getClass();
      int type = this.collectionType;
      Checks.checkIntParam("collectionType", type);
      CollectionCountRequest request = new CollectionCountRequest(type, new CollectionCountStub(source, countTask));
      source.hub.enqueueCallable(false, request);
   }
}
