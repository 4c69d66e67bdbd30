/*
 * Audio-service listener for an AudioThumbnailAdapter: a collection-type notification kicks the
 * fetcher only when it names the adapter's own type, while a stop always kicks it.
 */
package app.thumbnail;

import app.checks.Checks;
import app.audio.listener.AudioServiceListenerAdapter;

public final class CollectionObserver extends AudioServiceListenerAdapter {
   public final AudioThumbnailAdapter owner;

   public CollectionObserver(AudioThumbnailAdapter owner) {
      this.owner = owner;
   }

   @Override
   public final void onCollectionType(int collectionType) {
      Checks.checkIntParam("collectionType", collectionType);
      AudioThumbnailAdapter adapter = this.owner;
      if (collectionType == adapter.collectionType) {
         adapter.kickFetcher();
      }

   }

   @Override
   public final void onStopped() {
      this.owner.kickFetcher();
   }
}
