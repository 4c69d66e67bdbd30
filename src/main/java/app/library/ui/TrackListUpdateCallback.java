/*
 * Passes loader updates to a TrackListAdapter: changed entries are re-requested through
 * requestItem, and count changes reset itemCount to the loader count plus headerCount and report
 * only the range of rows gained or lost.
 */
package app.library.ui;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.WeakIdMap;
import items.ItemWrapper;
import app.media.library.Document;
import app.thumbnail.AbstractThumbnailAdapter;

public final class TrackListUpdateCallback implements AbstractThumbnailAdapter.UpdatesListener<Document> {
   public final TrackListAdapter adapter;

   public TrackListUpdateCallback(final TrackListAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onEntryChanged(final WeakIdMap.Handle<ItemWrapper<Document>> handle) {
      Intrinsics.checkNotNullParameter(handle, "handle");
      this.adapter.requestItem(handle);
   }

   @Override
   public final void onCountChanged(final int count) {
      TrackListAdapter adapter = this.adapter;
      int oldItemCount = adapter.itemCount;
      // E.g. one header, old itemCount 2, loader count 10: itemCount becomes 11 and d gets start
      // 2, length 9; a later count of 4 gives 5 and e gets start 5, length 6.
      adapter.itemCount = count + adapter.headerCount;
      if (adapter.itemCount > oldItemCount) {
         adapter.a.d(oldItemCount, adapter.itemCount - oldItemCount);
      }

      if (adapter.itemCount < oldItemCount) {
         adapter.a.e(adapter.itemCount, oldItemCount - adapter.itemCount);
      }
   }
}
