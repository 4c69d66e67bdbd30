/*
 * onError carries an ErrorType and onFallbackNeeded a DeleteFallback, so each outcome arrives with
 * what the caller needs to act on it.
 */
package app.dialog;

import app.audio.tasks.DeleteFallback;

/**
 * Outcome of deleting a track from MediaStore: deleted, failed, or in need of the system's
 * permission prompt (the fallback asks for it).
 */
public interface DialogCallback {
    void onError(ErrorType errorType);

    void onDeleted();

    void onFallbackNeeded(DeleteFallback deleteFallback);
}
