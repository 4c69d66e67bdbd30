/*
 * Shows one built-in ad from AdRegistry.items, picked by an index in the launching intent, and
 * fills its icon, action button, title and optional subtitle from the ad's content. A countdown on
 * the skip button is polled on the main looper every 100 ms until SystemClock.elapsedRealtime
 * reaches startTime. The button then shows a chevron icon and countdownFinished is set, which lets
 * the back key close the activity and stops further ticks.
 */
package com.galratec.musicplayer.ads.builtin;

import P2.AdClickListener;
import P2.AdItem;
import P2.AdRegistry;
import P2.CountdownTask;
import P2.SkipClickListener;

import kotlin.ranges.IntRange;

import kotlin.math.MathKt;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import h.BaseActivity;

import java.util.ArrayList;

public final class BuiltinAdActivity extends BaseActivity {
    /**
     * Set when the class loads. The countdown runs only while this value lies ahead of the
     * elapsed-realtime clock, so anything that sets it must use that same clock.
     */
    public static long startTime = SystemClock.elapsedRealtime();
    // Read by AdHelper before launching this activity; carries no state.
    public static int marker;

    public boolean countdownFinished;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mw_activity_builtin_ad);

        final Intent intent = getIntent();
        ArrayList<AdItem> items = AdRegistry.items;
        int index = -1;
        if (intent != null) {
            index = intent.getIntExtra("com.mawges.BuiltinAdActivity.start.index", -1);
        }
        AdItem adItem;
        // A missing extra (-1) or an index outside 0..size-1 leaves adItem null and falls back to
        // the first ad; an empty registry makes items.get(0) throw IndexOutOfBoundsException.
        if (new IntRange(0, items.size() - 1).contains(index)) {
            adItem = items.get(index);
        } else {
            adItem = null;
        }
        if (adItem == null) {
            adItem = items.get(0);
        }
        AdItem ad = adItem;

        ((ImageView) findViewById(R.id.adIcon)).setImageResource(ad.content.iconResource(this));
        ((Button) findViewById(R.id.actionButton)).setText(ad.content.buttonText(this));
        ((Button) findViewById(R.id.actionButton)).setOnClickListener(new AdClickListener(
                0, ad, this));
        TextView tv = ((TextView) findViewById(R.id.textSubtitle));
        String text = ad.content.subtitle(this);
        // A null subtitle hides the view instead of showing empty text.
        if (text == null) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        }
        ((TextView) findViewById(R.id.textTitle)).setText(ad.content.caption(this));

        ((Button) findViewById(R.id.countdownButton)).setOnClickListener(new SkipClickListener(this));
        
        Handler handler = new Handler(Looper.getMainLooper());
        updateCountdown(handler);
    }

    public final void updateCountdown(Handler handler) {
        if (countdownFinished) {
            return;
        }
        final MaterialButton countdown = (MaterialButton) findViewById(R.id.countdownButton);
        long timeLeft = startTime - SystemClock.elapsedRealtime();
        if (timeLeft > 0) {
            // Rounds to the nearest whole second: 2400 ms shows 2, 2600 ms shows 3, and 400 ms
            // shows 0 until the time runs out.
            int value = MathKt.roundToInt(Math.nextUp(((double) timeLeft) / 1000.0));
            countdown.setIcon(null);
            countdown.setText(String.valueOf(value));
            // With 100 ms between ticks, the shown number trails the clock by at most a tenth of a
            // second.
            int delayMs = 1000 / 10;
            handler.postDelayed(new CountdownTask(0, this, handler), delayMs);
        } else {
            countdown.setIconResource(R.drawable.ic_chevron_right);
            countdown.setText("");
            countdownFinished = true;
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored until the countdown ends; after that the activity closes with no exit
        // animation.
        if (countdownFinished) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Marks the countdown done, so a later updateCountdown call returns before touching the
        // destroyed activity's views.
        countdownFinished = true;
    }
}
