/*
 * Implementations get a bare clear signal, a progress update that carries the row id and a double
 * value, and a ready signal.
 */
package content;

/**
 * Events of the saved-files list from the saving service: the list was cleared (a save finished
 * or was removed), a save made progress, or the service is ready to answer.
 */
public interface ContentDataListener {
    void onCleared();

    void onProgress(long id, double progress);

    void onReady();
}
