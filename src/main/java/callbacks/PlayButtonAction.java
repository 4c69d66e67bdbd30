/*
 * A Runnable that reuses the lower bar's click handling: it builds a MultiClickListener with 0 for
 * the lower bar and clicks it with no view. It does nothing while there is no lower bar.
 */
package callbacks;

import app.main.UiEnv;
import player.ui.MultiClickListener;
import player.ui.PlayerBarController;

/** The upper bar's play button: the same play/pause toggle as the bottom bar's play button. */
public final class PlayButtonAction implements Runnable {
    public final PlayerBarController controller;
    public final UiEnv env;

    public PlayButtonAction(PlayerBarController controller, UiEnv env) {
        this.controller = controller;
        this.env = env;
    }

    @Override
    public void run() {
        if (controller.lowerBar != null) new MultiClickListener(0, controller.lowerBar).onClick(null);
    }
}
