/*
 * Forwards content data-source events to a ContentThumbnailAdapter. Readiness kicks the fetcher,
 * clearing kicks it and posts a ContentRunnable on the UI handler, and progress goes to the
 * adapter's progress listener.
 */
package app.thumbnail;

import content.ContentDataListener;
import content.ContentRunnable;

public final class ContentCallbackBridge implements ContentDataListener {
   public final ContentThumbnailAdapter owner;

   public ContentCallbackBridge(ContentThumbnailAdapter owner) {
      this.owner = owner;
   }

   @Override
   public final void onCleared() {
      ContentThumbnailAdapter adapter = this.owner;
      adapter.kickFetcher();
      adapter.environment.handler.post(new ContentRunnable(2, adapter));
   }

   @Override
   public final void onProgress(long id, double progress) {
      this.owner.listener2.onProgress(id, progress);
   }

   @Override
   public final void onReady() {
      this.owner.kickFetcher();
   }
}
