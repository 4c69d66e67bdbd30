// Stand-in for datatransport AlarmManagerSchedulerBroadcastReceiver (not served here): nothing is
// scheduled here, so a received alarm does nothing; a is the library's static field read.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    public static int a;

    /**
     * Does nothing in this stub, unlike the library's receiver, which runs the scheduled upload
     * named by the intent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
