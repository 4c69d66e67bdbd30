/*
 * Only raises the holder's flag; whoever owns the holder reads it later and acts on it.
 */
package results;

/** What a house-ad action calls when it wants the main screen to act on resume. */
public final class ResultCallback {
    public final ResultHolder holder;

    public ResultCallback(ResultHolder holder) {
        this.holder = holder;
    }

    public void onResult() {
        holder.resultReady = true;
    }
}
