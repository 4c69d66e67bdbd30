/*
 * Finishes a consent round on the loader's handler by marking the loader done and no longer in
 * progress. It then reports the privacy-options flag and, after it, the consent result to the
 * listener. In ConsentManager, the listener stores the first and forwards the second to
 * ConsentHelper.setConsent.
 */
package consent;

public final class ConsentStateUpdater implements Runnable {
    public final ConsentLoader loader;
    public final boolean privacyOptionsRequired;
    public final boolean allowed;

    public ConsentStateUpdater(ConsentLoader loader, boolean privacyOptionsRequired, boolean allowed) {
        this.loader = loader;
        this.privacyOptionsRequired = privacyOptionsRequired;
        this.allowed = allowed;
    }

    @Override
    public final void run() {
        ConsentLoader self = this.loader;
        self.done = true;
        self.inProgress = false;
        ConsentLoader.ConsentListener listener = self.listener;
        listener.onPrivacyOptionsRequired(privacyOptionsRequired);
        listener.onConsentChanged(allowed);
    }
}
