// Stand-in for Play In-App Review's request step (not served here): the request succeeds with a
// no-op ReviewInfo, so launching the flow completes at once.
package review;

import tasks.TaskSource;

public final class ReviewRequestTask implements Runnable {
    public final ReviewService service;
    public final TaskSource source;

    public ReviewRequestTask(ReviewService service, TaskSource source, TaskSource callbackSource) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        if (!source.task.isComplete()) {
            source.task.setResult(new ReviewToken(null, true));
        }
    }
}
