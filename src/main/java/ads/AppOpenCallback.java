/*
 * Relays app-open load results to the AppOpenAdManager's handler: failure posts ServiceTask kind 0
 * to clear isLoading, and success posts a ClientActionTask carrying the loaded ad.
 */
package ads;

import adsapi.LoadError;

import app.service.connector.ClientActionTask;

import appopen.AppOpen;

public final class AppOpenCallback extends AppOpen.LoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onFailedToLoad(LoadError loadAdError) {
        AppOpenAdManager manager = this.manager;
        manager.handler.post(new ServiceTask(0, manager));
    }

    @Override
    public final void onLoaded(Object obj) {
        AppOpen ad = (AppOpen) obj;
        AppOpenAdManager manager = this.manager;
        // Posting keeps the manager's state changes on the handler's thread.
        manager.handler.post(new ClientActionTask(1, manager, ad));
    }
}
