/*
 * Bundles three references that are set once and never changed. The stubs read handler from it to
 * move answers from the binder thread onto that handler's thread.
 */
package content;

import android.os.Handler;

import loader.Loader;

/**
 * One client of the saving service's registry: the registry (hub), the handler every answer is
 * posted to, and the listener that gets the events.
 */
public final class ContentDataSource {
    public final Loader hub;
    public final Handler handler;
    public final ContentDataListener service;

    public ContentDataSource(Loader hub, Handler handler, ContentDataListener service) {
        this.hub = hub;
        this.handler = handler;
        this.service = service;
    }
}
