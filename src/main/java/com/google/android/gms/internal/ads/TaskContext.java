/*
 * Two shared instances carry modes 0 and 1. The constructor is public, though, so getTaskMode
 * returns whatever int an instance was built with, not just these two values.
 */
package com.google.android.gms.internal.ads;

/**
 * The app's own scheduler task context under a shrunk name: getTaskMode() is 1 for blocking tasks
 * and 0 for the rest.
 */
public final class TaskContext {
    public static final TaskContext NON_BLOCKING = new TaskContext(0);
    public static final TaskContext BLOCKING = new TaskContext(1);

    public final int mode;

    public TaskContext(int mode) {
        this.mode = mode;
    }

    public final int getTaskMode() {
        return mode;
    }
}
