/*
 * Moves the bottom bar's play mode to the next mode in a fixed cycle when the mode button is
 * clicked. It sends the new mode to the audio service as a PlaybackModeCall and shows a snackbar
 * naming that mode over the bar. It reads controller.mode but never writes it, so the field and
 * icon change only when setPlayMode is called.
 */
package player.ui;

import android.content.Context;
import android.view.View;

import app.audio.listener.PlaybackModeCall;
import app.audio.listener.ServiceContext;

import app.tempo.effect.RangeEnabledCommand;

import b1.UnboxedEnum;

import com.google.android.material.snackbar.Snackbar;

import kotlin.NoWhenBranchMatchedException;

public final class PlayModeClickListener implements View.OnClickListener {
    public final BottomBarController host;

    public PlayModeClickListener(BottomBarController host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        BottomBarController controller = this.host;
        // play modes in the order the button cycles through them
        int[] modes = {2, 1, 3, 4, 5};

        // Linear search for the current mode. If the mode is absent, index becomes -1, so (index +
        // 1) % 5 restarts at modes[0]. For example, mode 3 is found at index 2 and gives modes[3]
        // = 4. Mode 5 at index 4 wraps to modes[0] = 2. An unknown mode 7 also gives 2.
        int index = 0;
        while (true) {
            if (index >= 5) {
                index = -1;
                break;
            }

            if (modes[index] == controller.mode)
                break;

            index++;
        }

        int nextMode = modes[(index + 1) % 5];

        ServiceContext serviceContext = controller.controller;
        PlaybackModeCall playbackModeCall = new PlaybackModeCall(nextMode);
        serviceContext.hub.enqueueCallable(true, playbackModeCall);

        // All four strings are fetched before the switch because the branches combine them, as in
        // repeat + ": " + list.
        Context context = controller.env.activity;
        String playToEndOf = context.getString(R.string.play_to_end_of);
        String repeat = context.getString(R.string.repeat);
        String list = context.getString(R.string.list);
        String track = context.getString(R.string.track);
        String message;
        // UnboxedEnum.ordinal maps the mode to a branch index 0 to 4. Any other result throws.
        switch (UnboxedEnum.ordinal(nextMode)) {
            case 0:
                message = RangeEnabledCommand.concat3(playToEndOf, ": ", track);
                break;
            case 1:
                message = RangeEnabledCommand.concat3(playToEndOf, ": ", list);
                break;
            case 2:
                message = RangeEnabledCommand.concat3(repeat, ": ", list);
                break;
            case 3:
                message = RangeEnabledCommand.concat3(repeat, ": ", track);
                break;
            case 4:
                message = context.getString(R.string.random);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The message is built from the new mode, before the host's own mode field is updated
        // anywhere.
        Snackbar snackbar = Snackbar.g(controller.root, message);
        // Sets the anchor view to the bottom bar before showing.
        snackbar.anchorView = controller.bar;

        snackbar.setAction(R.string.ok, new NoOpClickListener());
        snackbar.show();
    }
}
