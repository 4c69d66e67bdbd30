/*
 * Runnable that carries a collection count from a Binder callback to the thumbnail adapter.
 * CollectionCountStub builds one for each callback and posts it to the ServiceContext handler, so
 * run executes on that handler's thread.
 */
package app.audio.listener;

import app.audio.tasks.PlaylistNotifyTask;
import app.checks.Checks;
import kotlin.jvm.internal.Intrinsics;
import app.thumbnail.AudioThumbnailAdapter;

public final class CollectionCountNotifier implements Runnable {
    public final PlaylistNotifyTask callback;
    public final int collectionType;
    public final int count;

    public CollectionCountNotifier(PlaylistNotifyTask playlistNotifyTask, int collectionType, int count) {
        this.callback = playlistNotifyTask;
        this.collectionType = collectionType;
        this.count = count;
    }

    @Override
    public void run() {
        PlaylistNotifyTask playlistNotifyTask = this.callback;
        Intrinsics.checkNotNullParameter(playlistNotifyTask, "$cb");
        int collectionType = this.collectionType;
        Checks.checkIntParam("$collectionType", collectionType);
        // The task's player field is cast to AudioThumbnailAdapter, so run throws
        // ClassCastException for any other player type; the adapter then takes count as its item
        // count.
        AudioThumbnailAdapter audioThumbnailAdapter = (AudioThumbnailAdapter) playlistNotifyTask.player;
        Intrinsics.checkNotNullParameter(audioThumbnailAdapter, "this$0");
        audioThumbnailAdapter.updateItemCount(count);
    }
}
