// Stand-in for Google Mobile Ads internals (not served here): wraps the no-op loader; loads nothing.
package adsclient;

import adrequest.AdRequestParams;

public final class NoopAdLoaderWrapper implements AdLoaderClient {
    public NoopAdLoaderWrapper(NoopAdLoader loader) {
    }

    @Override
    public void load(AdRequestParams request) {
    }
}
