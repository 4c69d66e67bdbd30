/*
 * Holds a work scheduler, an alarm scheduler and a map that starts out empty, under a log tag. It
 * has no methods of its own.
 */
package app.scheduling;

import app.consent.AlarmScheduler;

import java.util.HashMap;

import logging.LogTags;

public final class WorkTimeTracker {
    public static final String TAG = LogTags.tag("DelayedWorkTracker");
    public final WorkScheduler workLoop;
    public final AlarmScheduler alarmScheduler;
    public final HashMap pendingRunnables;

    public WorkTimeTracker(WorkScheduler workScheduler, AlarmScheduler alarmScheduler) {
        this.workLoop = workScheduler;
        this.alarmScheduler = alarmScheduler;
        this.pendingRunnables = new HashMap();
    }

}
