/*
 * Receives events from the audio service connection and turns them into UI updates on the player
 * bar's parts: play mode, play/pause icons, the seek slider, the loading progress, effect
 * parameter values and an engine failure message. Each handler reaches its widgets through
 * PlayerBarController's fields, which onBind fills in, so these callbacks assume binding has
 * finished. onSeekPosition and onStateChanged share the seek state in SeekBarSection with
 * SliderTouchListener.
 */
package player.ui;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import app.audio.params.EffectParameters;
import format.ColorResolver;
import app.main.UiEnv;
import kotlin.ranges.RangesKt;
import audio.engine.PlaybackPosition;
import app.audio.tasks.UriParseTask;
import prefs.Prefs;
import kotlin.jvm.internal.Intrinsics;
import app.audio.listener.ServiceContext;
import app.audio.listener.ServiceVoidCall;
import slider.Slider;
import state.PlayerState;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlayerBarCallbacks extends BaseEnvComponent {
    public final UiEnv env2;
    public final PlayerBarController controller;

    public PlayerBarCallbacks(UiEnv env, PlayerBarController controller) {
        super(env);
        this.env2 = env;
        this.controller = controller;
    }

    @Override
    public final void onModeChanged(int mode) {
        // The mode is saved to preferences before the lower bar shows it, so it persists even if
        // the UI later changes.
        Prefs.putInt("mode", mode);
        BottomBarController bottomBarController = this.controller.lowerBar;
        Intrinsics.checkNotNull(bottomBarController);
        bottomBarController.setPlayMode(mode);
    }

    @Override
    public final void onStopped() {
        ServiceContext serviceContext = this.controller.player;
        Intrinsics.checkNotNull(serviceContext);
        ServiceVoidCall stopCall = new ServiceVoidCall();
        // Called when the service is (re)bound: the bar asks for the service's whole state, through
        // the service hub queue.
        serviceContext.hub.enqueueCallable(true, stopCall);
    }

    @Override
    public final void onReady() {
        UiEnv uiEnv = this.env2;
        try {
            // The message is anchored to the settings fragment when that view exists, and falls
            // back to the lower bar otherwise.
            View anchor = uiEnv.contentView.findViewById(R.id.fragmentSettings);
            if (anchor == null) {
                BottomBarController bottomBarController = this.controller.lowerBar;
                Intrinsics.checkNotNull(bottomBarController);
                anchor = bottomBarController.bar;
            }
            int[] styleAttrs = Snackbar.u;
            Snackbar snackbar = Snackbar.g(anchor, anchor.getResources().getText(R.string.audio_engine_failure));
            snackbar.setAction(R.string.action_quit, new NoOpClickListener());
            snackbar.anchorView = anchor;
            snackbar.show();
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                Toast.makeText(uiEnv.activity, R.string.audio_engine_failure, 0).show();
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public final void onStateChanged(PlaybackPosition playbackPosition) {
        SeekBarSection seekBarSection = this.controller.seekBar;
        Intrinsics.checkNotNull(seekBarSection);
        // A new state drops any drag in progress and both remembered track indexes, so the next
        // onSeekPosition moves the slider again.
        seekBarSection.userSeeking = false;
        seekBarSection.lastPosition = null;
        seekBarSection.currentPosition = null;
        Slider slider = seekBarSection.slider;
        // The slider is reset to 0 before the new length is applied. A null position gives
        // updateTimeline a null length, so the range becomes 0 to 0.001.
        slider.setValueFrom(0.0f);
        slider.setValue(0.0f);
        seekBarSection.updateTimeline(playbackPosition != null ? Long.valueOf(playbackPosition.position) : null);
        env.handler.post(new UriParseTask(2, playbackPosition, this));
    }

    @Override
    public final void onEnabledChanged(boolean playing) {
        PlayerBarController playerBarController = this.controller;
        PlayerBar playerBar = playerBarController.upperBar;
        Intrinsics.checkNotNull(playerBar);
        playerBar.expandedState = playing;
        // Both the upper and lower play buttons show pause while playing and play otherwise, and
        // the global PlayerState flag is set to match.
        playerBar.playButton.setIconResource(playing ? R.drawable.icon_pause : R.drawable.icon_play);
        BottomBarController bottomBarController = playerBarController.lowerBar;
        Intrinsics.checkNotNull(bottomBarController);
        bottomBarController.isExpanded = playing;
        bottomBarController.playButton.setIconResource(playing ? R.drawable.icon_pause : R.drawable.icon_play);
        PlayerState.isPlaying = playing;
    }

    @Override
    public final void onMetadataChanged(int effectId, int paramIndex, String value) {
        EffectsPanel effectsPanel = this.controller.expandedBar;
        if (effectsPanel != null) {
            EffectsRegistry registry = effectsPanel.registry;
            registry.getClass();
            // Each registration matching both the effect id and the parameter index gets the value
            // decoded by its own codec. A decode or handler failure is printed and the loop goes
            // on to the other matches.
            Iterator<EffectsRegistry.Registration> it = ((ArrayList) registry.listeners).iterator();
            while (it.hasNext()) {
                EffectsRegistry.Registration registration = it.next();
                EffectParameters.Declaration parameter = registration.declaration;
                if (effectId == parameter.owner.id && paramIndex == parameter.index) {
                    try {
                        registration.handler.invoke(parameter.codec.decode(value));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final void onSeekPosition(int trackIndex, long positionMs) {
        PlayerBarController playerBarController = this.controller;
        SeekBarSection seekBarSection = playerBarController.seekBar;
        Intrinsics.checkNotNull(seekBarSection);
        // For example, 30000 ms gives 30.0 s. On a 180 s slider the remaining label then reads 150
        // s.
        float seconds = positionMs / 1000.0f;
        Slider slider = seekBarSection.slider;
        float valueTo = slider.getValueTo() - seconds;
        seekBarSection.durationView.setText(ColorResolver.format(valueTo));
        Integer current = seekBarSection.currentPosition;
        if (current == null || current.intValue() != trackIndex) {
            seekBarSection.currentPosition = Integer.valueOf(trackIndex);
        }
        // The slider is moved only when the user is not dragging and the index differs from the
        // one saved at the last release. While the index stays equal to lastPosition, lastPosition
        // is kept and updates keep being skipped. Once the index changes, lastPosition is cleared
        // and the value is clamped into the slider range.
        if (!seekBarSection.userSeeking) {
            Integer last = seekBarSection.lastPosition;
            if (last == null || last.intValue() != trackIndex) {
                seekBarSection.lastPosition = null;
                slider.setValue(Math.max(slider.getValueFrom(), Math.min(seconds, slider.getValueTo())));
            }
        }
        PlayerBar playerBar = playerBarController.upperBar;
        if (playerBar != null) {
            // A negative position marks loading. The progress is -positionMs / 100, so -50 gives
            // 0.5 and -250 is clamped to 1.0. Any value of 0 or more hides the loading group.
            playerBar.setVisible(positionMs < 0L);
            if (playerBar.visible) {
                playerBar.progressView.setProgress(RangesKt.coerceIn(-positionMs / 100.0f, 0.0f, 1.0f));
            }
        }
    }
}
