// Stand-in for Play In-App Review's flow result receiver (not served here): the dialog activity's
// answer completes the launch task.
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.TaskSource;

public final class ReviewResultReceiver extends ResultReceiver {
    private final TaskSource source;

    public ReviewResultReceiver(Handler handler, TaskSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (!source.task.isComplete()) {
            source.task.setResult(null);
        }
    }
}
