/*
 * Handles one delivery that publishImage posts to the content queue's executor, and stops early
 * when the handle was collected in the meantime.
 */
package app.thumbnail;

import kotlin.jvm.internal.Intrinsics;
import app.audio.tasks.BitmapTask;

import android.graphics.Bitmap;
import android.util.Log;

import java.lang.ref.WeakReference;

// Builds the thumbnail in the background and posts the result back to the UI handler.
public final class ThumbnailDeliveryTask implements Runnable {
   /**
    * Weak entry from the adapter's cache; a cleared referent means no one holds the handle any
    * more.
    */
   public final WeakReference targetRef;
   public final int imageId;
   public final AbstractThumbnailAdapter owner;
   public final Object model;

   public ThumbnailDeliveryTask(WeakReference targetRef, int imageId, AbstractThumbnailAdapter owner, Object model) {
      this.targetRef = targetRef;
      this.imageId = imageId;
      this.owner = owner;
      this.model = model;
   }

   @Override
   public final void run() {
      AbstractThumbnailAdapter adapter = this.owner;
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      WeakReference ref = this.targetRef;
      int id = this.imageId;
      if (ref.get() == null) {
         Log.w("Fetcher", "cancelled image " + id);
      } else {
         Object item = this.model;
         Bitmap bitmap;
         // A null model skips createThumbnail but is still posted, so the emptied entry also
         // reaches the UI.
         if (item != null) {
            bitmap = adapter.createThumbnail(adapter.thumbnailSize, item);
         } else {
            bitmap = null;
         }

         adapter.environment.handler.post(new BitmapTask(adapter, id, item, bitmap));
      }
   }
}
