/*
 * A completion listener that holds a follow-up Runnable and runs it once for each completion it is
 * told about.
 */
package callbacks;

import tasks.CompletionListener;
import tasks.PendingTask;

/** After the review flow ends, whatever its outcome, runs the helper's follow-up (the app-open ad). */
public final class ReviewFlowListener implements CompletionListener {
    public final Object helper;
    public final Runnable followUp;

    public ReviewFlowListener(Object helper, Runnable followUp) {
        this.helper = helper;
        this.followUp = followUp;
    }

    @Override
    public void onComplete(PendingTask task) {
        // The task is never inspected, so success and failure lead to the same follow-up.
        followUp.run();
    }
}
