/*
 * A Runnable whose action is chosen by f: 0 quits the calling thread's Looper; any other value,
 * when YJ.i is set, posts YJ.j now and YJ.k after 200 ms.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class ll implements Runnable {
    public final int f;

    public ll(int i) {
        this.f = i;
    }

    @Override
    public final void run() {
        switch (this.f) {
            case 0:
                Looper.myLooper().quit();
                return;
            default:
                Handler handler = YJ.i;
                if (handler != null) {
                    handler.post(YJ.j);
                    YJ.i.postDelayed(YJ.k, 200L);
                    return;
                }
                return;
        }
    }
}
