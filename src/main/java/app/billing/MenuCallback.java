/*
 * When an owned purchase is reported, onPurchased hides the launcher's button. It then posts a
 * ConsentTask to the handler of the ConsentManager that getBillingState returns.
 */
package app.billing;

import consent.ConsentManager;
import consent.ConsentTask;

/** Reacts to an owned remove_ads purchase: hides the side-bar row and switches ads off. */
public final class MenuCallback {
    public final PurchaseLauncher launcher;

    public MenuCallback(PurchaseLauncher launcher) {
        this.launcher = launcher;
    }

    public void onPurchased() {
        launcher.getButton().setVisible(false);
        ConsentManager manager = launcher.getBillingState();
        // The consent work runs on that handler after onPurchased returns. false and 0 are passed
        // to ConsentTask as they stand.
        manager.handler.post(new ConsentTask(manager, false, 0));
    }
}
