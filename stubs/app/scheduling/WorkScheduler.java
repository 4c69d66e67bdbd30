// Stand-in for Google Mobile Ads internals (not served here): schedules a work item.
package app.scheduling;

import app.work.WorkItem;

public interface WorkScheduler {
    void schedule(WorkItem item);
}
