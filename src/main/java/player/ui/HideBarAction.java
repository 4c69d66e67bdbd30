/*
 * Expands or collapses the player bar, then posts a PolicyCallback with code 2 and the UI
 * environment to the consent manager. PlayerBarController uses it as the click action for both the
 * expand button and the upper bar.
 */
package player.ui;

import consent.PolicyCallback;
import app.functional.Function0;
import kotlin.Unit;
import app.main.UiEnv;
import kotlin.jvm.internal.Lambda;

public final class HideBarAction extends Lambda implements Function0 {
    public final PlayerBarController controller;
    public final UiEnv env;

    public HideBarAction(UiEnv uiEnv, PlayerBarController playerBarController) {
        super(0);
        this.controller = playerBarController;
        this.env = uiEnv;
    }

    @Override
    public final Object invoke() {
        this.controller.toggleExpanded();
        this.env.consentManager.postAction(new PolicyCallback(2, this.env));
        return Unit.INSTANCE;
    }
}
