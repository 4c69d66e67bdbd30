package app.main;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Runnable whose work is selected by {@code action}.
 */
public final class ProgressUpdater implements Runnable {
    /** Which action this updater performs. */
    public final int action;

    /** Executes the action. */
    @Override
    public final void run() {
        // Action 0 refreshes the progress dialog; any other action only reads a static field and
        // does nothing with it.
        switch (this.action) {
            case 0:
                ProgressDialogHelper.updateProgressDialog();
                break;
            default: {
                // The read value is unused; this branch has no visible effect beyond loading the
                // class.
                int receiverValue = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            }
        }
    }

    /** Creates a new ProgressUpdater instance. */
    public ProgressUpdater(int action) {
        this.action = action;
    }
}
