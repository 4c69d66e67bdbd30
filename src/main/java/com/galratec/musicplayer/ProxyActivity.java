/*
 * Starts MainActivity and finishes at once. Before that it raises the PickerState import flag when
 * the action is EXTRA_PRESENT_SAVED. When the intent carries both a MIME type and a data URI, it
 * also stores the URI in PickerState and forwards it with a read grant.
 */
package com.galratec.musicplayer;

import app.main.PickerState;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ProxyActivity extends Activity {
    @Override
    public final void onStart() {
        super.onStart();
        Intent intent = new Intent(this, MainActivity.class);
        Intent intent2 = getIntent();
        if (Intrinsics.areEqual(intent2 != null ? intent2.getAction() : null, "EXTRA_PRESENT_SAVED")) {
            AtomicBoolean importFlag = PickerState.importInProgress;
            PickerState.importInProgress.set(true);
        }
        Intent intent3 = getIntent();
        Uri data = intent3 != null ? intent3.getData() : null;
        Intent intent4 = getIntent();
        // A URI without a type is neither stored nor forwarded.
        if ((intent4 != null ? intent4.getType() : null) != null && data != null) {
            AtomicBoolean importFlag = PickerState.importInProgress;
            PickerState.pendingUri.set(data);
            Intent data2 = intent.setData(data);
            // 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION
            data2.addFlags(1);
        }
        startActivity(intent);
        // finish removes this activity, so back from MainActivity does not return here.
        finish();
    }
}
