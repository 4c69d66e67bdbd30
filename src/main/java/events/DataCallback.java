/*
 * Answers for one row position: either nothing is found there, or the loaded saved file is passed
 * along.
 */
package events;

import app.savedfiles.SavedFile;

/**
 * Answer to a saved-file row request.
 */
public interface DataCallback {
    void onItemMissing(int position);

    void onItemLoaded(int position, SavedFile file);
}
