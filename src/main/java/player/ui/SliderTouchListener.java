/*
 * Tracks user drags on the seek slider. While a drag lasts, service position updates are kept from
 * moving the slider. On release, the chosen position is sent to the service and lastPosition is
 * recorded for SeekBarSection's reconciliation with later position updates.
 */
package player.ui;

import kotlin.jvm.internal.Intrinsics;
import app.audio.listener.DurationCall;
import app.audio.listener.ServiceContext;
import slider.OnTouchCallback;
import slider.Slider;

public final class SliderTouchListener implements OnTouchCallback {
    public final SeekBarSection seekBar;

    public SliderTouchListener(SeekBarSection seekBarSection) {
        this.seekBar = seekBarSection;
    }

    @Override
    public final void onStartTracking(Object obj) {
        Intrinsics.checkNotNullParameter((Slider) obj, "slider");
        this.seekBar.userSeeking = true;
    }

    @Override
    public final void onStopTracking(Object obj) {
        Slider slider = (Slider) obj;
        Intrinsics.checkNotNullParameter(slider, "slider");
        // Slider seconds become whole milliseconds for the service, so 12.5 s is sent as 12500.
        long value = (long) (slider.getValue() * 1000);
        SeekBarSection seekBarSection = this.seekBar;
        ServiceContext serviceContext = seekBarSection.player;
        serviceContext.getClass();
        serviceContext.hub.enqueueCallable(true, new DurationCall(value));
        // Saving the current index makes onSeekPosition skip updates for that index, so the slider
        // is not pulled back before the seek takes effect.
        seekBarSection.lastPosition = seekBarSection.currentPosition;
        seekBarSection.userSeeking = false;
    }
}
