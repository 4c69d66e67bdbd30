/*
 * Wraps a CollectionThumbnailAdapter so observeCount can hand it to TrackCountStub.
 */
package app.thumbnail;

public final class AdapterRef {
   public final CollectionThumbnailAdapter adapter;

   public AdapterRef(CollectionThumbnailAdapter adapter) {
      this.adapter = adapter;
   }
}
