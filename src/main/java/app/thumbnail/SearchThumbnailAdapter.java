/*
 * Adapter over the results of one text search, run by a SearchLoader built from the environment's
 * activity, content queue and UI handler. Unlike the service-backed adapters, it registers no
 * connection listener and never calls kickFetcher in its own code. Item and count lookups are
 * posted to the loader's queue with small Function1 receivers, which feed publishImage and
 * updateItemCount.
 */
package app.thumbnail;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.media.library.ItemData;
import app.dialog.ThumbnailLoader;
import app.dialog.WeakIdMap;
import app.functional.Function1;
import app.main.UiEnv;
import app.ui.search.SearchLoader;
import app.ui.search.SearchRequest;
import ads.TaskRunnable;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.internal.ads.TaskQueue;
import com.google.android.gms.internal.ads.SerialExecutor;

public final class SearchThumbnailAdapter extends AbstractThumbnailAdapter {
   public final SearchLoader searchLoader;

   public SearchThumbnailAdapter(UiEnv env, AbstractThumbnailAdapter.UpdatesListener<ItemData> updatesListener, LinearLayoutManager layoutManager, String searchText) {
      super(env, updatesListener, layoutManager);
      Intrinsics.checkNotNullParameter(env, "env");
      Intrinsics.checkNotNullParameter(updatesListener, "updatesListener");
      Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
      Intrinsics.checkNotNullParameter(searchText, "searchText");
      Handler handler = env.handler;
      Activity activity = env.activity;
      TaskQueue contentQueue = env.contentQueue;
      this.searchLoader = new SearchLoader(activity, contentQueue, handler, searchText);
   }

   @Override
   public final boolean areContentsEqual(Object first, Object second) {
      ItemData left = (ItemData)first;
      ItemData right = (ItemData)second;
      Intrinsics.checkNotNullParameter(right, "b");
      return left.isSameSong(right);
   }

   @Override
   public final void attachObserver() {
      SearchLoader loader = this.searchLoader;
      loader.getClass();
      TaskRunnable task = new TaskRunnable(3, loader);
      loader.queue.enqueue(task);
   }

   /**
    * Draws from the track and album ids, as the collection adapter does.
    */
   @Override
   public final Bitmap createThumbnail(Point size, Object item) {
      ItemData data = (ItemData)item;
      Intrinsics.checkNotNullParameter(size, "thumbnailSize");
      return ThumbnailLoader.loadTrackThumbnail(this.environment.activity, size, data.trackId, data.albumId);
   }

   @Override
   public final void loadEntry(WeakIdMap.Handle handle) {
      Intrinsics.checkNotNullParameter(handle, "handle");
      // The receiver is called with the item alone, so the position is captured here for
      // publishImage.
      int position = handle.id;
      final class ItemReceiver extends Lambda implements Function1 {
         ItemReceiver() {
            super(1);
         }

         @Override
         public final Object invoke(Object value) {
            ItemData data = (ItemData)value;
            SearchThumbnailAdapter.this.publishImage(position, data);
            return Unit.INSTANCE;
         }
      }
      ItemReceiver receiver = new ItemReceiver();
      SearchLoader loader = this.searchLoader;
      loader.getClass();
      SearchRequest request = new SearchRequest(loader, position, receiver);
      ((SerialExecutor)loader.queue.g).post(request);
   }

   /**
    * The receiver unboxes the reply as a Number and passes it to updateItemCount, which notifies
    * the listener and reloads the cached handles.
    */
   @Override
   public final void observeCount() {
      final class CountReceiver extends Lambda implements Function1 {
         CountReceiver() {
            super(1);
         }

         @Override
         public final Object invoke(Object value) {
            int count = ((Number)value).intValue();
            SearchThumbnailAdapter.this.updateItemCount(count);
            return Unit.INSTANCE;
         }
      }
      CountReceiver receiver = new CountReceiver();
      SearchLoader loader = this.searchLoader;
      loader.getClass();
      // This TaskRunnable is from a different package than the one used in attachObserver.
      app.audio.listener.TaskRunnable task = new app.audio.listener.TaskRunnable(2, loader, receiver);
      ((SerialExecutor)loader.queue.g).post(task);
   }
}
