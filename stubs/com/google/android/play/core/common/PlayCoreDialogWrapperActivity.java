// Stand-in for Play Core's PlayCoreDialogWrapperActivity (not served here): there is no review card
// to show, so it reports back to the result receiver at once and finishes.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver", ResultReceiver.class);
        if (receiver != null) {
            receiver.send(0, new Bundle());
        }
        finish();
    }
}
