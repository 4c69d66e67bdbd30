/*
 * Full-screen callback whose dismiss, show-failure and shown events all do nothing;
 * ConditionalAction attaches it to app-open ads.
 */
package ads;

import adcallbacks.FullScreenCallback;

import adsapi.ShowError;

public final class EmptyAdCallback extends FullScreenCallback {
    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onFailedToShow(ShowError adError) {
    }

    @Override
    public final void onShown() {
    }
}
