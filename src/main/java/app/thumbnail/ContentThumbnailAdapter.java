/*
 * Adapter over saved files from a content data source, registered through a Loader whose callbacks
 * go through ContentCallbackBridge. The constructor kicks the fetcher if the loader is already
 * connected, then enqueues a ContentRequest. Item and count requests go through the same hub. It
 * never draws an image, so each delivery carries the file with a null bitmap.
 */
package app.thumbnail;

import kotlin.jvm.internal.Intrinsics;
import content.ContentCountStub;
import content.ContentDataSource;
import content.ContentItemStub;
import content.ContentRequest;
import loader.Loader;
import events.DataCallback;
import queries.ContentCountRequest;
import queries.ContentItemRequest;
import work.ContentCountTask;
import app.dialog.WeakIdMap;
import app.main.UiEnv;
import app.savedfiles.ServiceRunnable;
import app.savedfiles.SavedFile;
import app.service.connector.CallbackRegistry;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ContentThumbnailAdapter extends AbstractThumbnailAdapter {
   /**
    * The same object as the base listener, kept with its wider type so progress events can reach
    * onProgress.
    */
   public final ProgressUpdatesListener listener2;
   public final ContentDataSource dataSource;

   public ContentThumbnailAdapter(UiEnv env, Loader binding, ProgressUpdatesListener updatesListener, LinearLayoutManager manager) {
      super(env, updatesListener, manager);
      Intrinsics.checkNotNullParameter(env, "env");
      this.listener2 = updatesListener;
      ContentCallbackBridge bridge = new ContentCallbackBridge(this);
      this.dataSource = binding.register(bridge);
      if (binding.connected) {
         this.kickFetcher();
      }

      ContentRequest request = new ContentRequest();
      // This request is enqueued with true, unlike the false used for the item and count requests.
      this.dataSource.hub.enqueueCallable(true, request);
   }

   /**
    * Files match only when id, state, data, type, completed flag and the uri's string form all
    * agree. Two null uris match; a null and a non-null uri do not.
    */
   @Override
   public final boolean areContentsEqual(Object first, Object second) {
      SavedFile left = (SavedFile)first;
      SavedFile right = (SavedFile)second;
      Intrinsics.checkNotNullParameter(right, "b");
      if (left.id != right.id) {
         return false;
      } else if (left.state != right.state) {
         return false;
      } else if (!TextUtils.equals(left.data, right.data)) {
         return false;
      } else if (left.type != right.type) {
         return false;
      } else if (left.completed != right.completed) {
         return false;
      } else {
         Uri uri = left.uri;
         String leftUri;
         if (uri != null) {
            leftUri = uri.toString();
         } else {
            leftUri = null;
         }

         uri = right.uri;
         String rightUri;
         if (uri != null) {
            rightUri = uri.toString();
         } else {
            rightUri = null;
         }

         return TextUtils.equals(leftUri, rightUri);
      }
   }

   @Override
   public final void attachObserver() {
      ContentDataSource source = this.dataSource;
      CallbackRegistry registry = source.hub;
      registry.pendingClients.add(source);
      ServiceRunnable notifyTask = new ServiceRunnable(1, registry);
      registry.handler.post(notifyTask);
   }

   /**
    * Always null; the delivery task still posts a BitmapTask, so the file reaches the UI without
    * an image.
    */
   @Override
   public final Bitmap createThumbnail(Point size, Object item) {
      Intrinsics.checkNotNullParameter(size, "thumbnailSize");
      return null;
   }

   /**
    * A missing item is published as null and a loaded one as the file, keyed by the position in
    * the reply.
    */
   @Override
   public final void loadEntry(WeakIdMap.Handle handle) {
      Intrinsics.checkNotNullParameter(handle, "handle");
      DataCallback callback = new DataCallback() {
         @Override
         public final void onItemMissing(int position) {
            ContentThumbnailAdapter.this.publishImage(position, null);
         }

         @Override
         public final void onItemLoaded(int position, SavedFile file) {
            ContentThumbnailAdapter.this.publishImage(position, file);
         }
      };
      ContentDataSource source = this.dataSource;
      source.getClass();
      ContentItemStub stub = new ContentItemStub(source, callback);
      int position = handle.id;
      ContentItemRequest request = new ContentItemRequest(position, stub);
      source.hub.enqueueCallable(false, request);
   }

   /**
    * The count reply goes to a ContentCountTask that holds this adapter.
    */
   @Override
   public final void observeCount() {
      ContentCountTask countTask = new ContentCountTask(this);
      ContentDataSource source = this.dataSource;
      source.getClass();
      ContentCountRequest request = new ContentCountRequest(new ContentCountStub(source, countTask));
      source.hub.enqueueCallable(false, request);
   }

   public interface ProgressUpdatesListener extends UpdatesListener<SavedFile> {
      void onProgress(long id, double progress);
   }
}
