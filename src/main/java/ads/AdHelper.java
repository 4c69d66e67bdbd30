/*
 * Throttles full-screen ads across the app with two static timestamps. showIfReady runs a
 * caller-supplied show function at most once per 60 s. When that function reports no ad, it falls
 * back to showBuiltinAd, which launches BuiltinAdActivity at most once per 120 s with the catalog
 * entry shown the fewest times.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import builtinads.BuiltinAdCatalog;
import builtinads.BuiltinAdEntry;

import com.galratec.musicplayer.ads.builtin.BuiltinAdActivity;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class AdHelper {
    // Assigned in a static block so that reading it initializes this class.
    public static final int STATE_IDLE;

    /**
     * Back-dated by 61 s so the first showIfReady call passes its 60 s gate at once.
     */
    public static long lastAdShownTime = System.currentTimeMillis() - 60000 - 1000;
    /**
     * Starts at class load time, so no built-in ad launches during the first 120 s after this
     * class is initialized.
     */
    public static long lastBuiltinLaunchTime = System.currentTimeMillis();

    static {
        STATE_IDLE = 0;
    }

    public static final void showIfReady(Activity activity, Function1 function1) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - lastAdShownTime;
        // Math.abs also lets the call through when the clock has moved back; for example, an
        // elapsed value of -120 000 ms passes.
        if (Math.abs(elapsed) > 60000) {
            boolean booleanValue = ((Boolean) function1.invoke(activity)).booleanValue();
            String str = "Ad not ready";
            if (booleanValue) {
                lastAdShownTime = currentTimeMillis;
                return;
            }
            Log.d("AdHelper", str);
            showBuiltinAd(activity);
        }
    }

    public static final void showBuiltinAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (Math.abs(currentTimeMillis - lastBuiltinLaunchTime) > 120000) {
            lastBuiltinLaunchTime = currentTimeMillis;
            // Also stamps lastAdShownTime, so showIfReady waits another 60 s after a built-in ad.
            lastAdShownTime = currentTimeMillis;
            int marker = BuiltinAdActivity.marker;
            Intent intent = new Intent(activity, (Class<?>) BuiltinAdActivity.class);
            // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION.
            intent.addFlags(65536);
            List<BuiltinAdEntry> list = BuiltinAdCatalog.ads;
            List<BuiltinAdEntry> shuffled = CollectionsKt.toMutableList((Iterable<BuiltinAdEntry>) list);
            // Shuffling first makes the strict comparison below break ties at random: with counts
            // 2, 0, 0, either zero-count entry can win.
            Collections.shuffle(shuffled);
            Iterator<BuiltinAdEntry> it = shuffled.iterator();
            // Pick the entry that has been shown the fewest times.
            BuiltinAdEntry leastShown = null;
            if (it.hasNext()) {
                BuiltinAdEntry next = it.next();
                if (it.hasNext()) {
                    int count = next.showCount;
                    do {
                        BuiltinAdEntry candidate = it.next();
                        int candidateCount = candidate.showCount;
                        if (count > candidateCount) {
                            next = candidate;
                            count = candidateCount;
                        }
                    } while (it.hasNext());
                }
                leastShown = next;
            }
            if (leastShown == null) {
                leastShown = BuiltinAdCatalog.ads.get(0);
            }
            leastShown.showCount++;
            intent.putExtra("com.mawges.BuiltinAdActivity.start.index", leastShown.index);
            // Uses the monotonic elapsedRealtime clock, set 2000 ms ahead, and is stored before
            // the activity starts.
            BuiltinAdActivity.startTime = SystemClock.elapsedRealtime() + 2000;
            activity.startActivityForResult(intent, 601);
        }
    }
}
