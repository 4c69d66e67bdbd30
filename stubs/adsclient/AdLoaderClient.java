// Stand-in for Google Mobile Ads internals (not served here): the built ad loader behind AdLoader.
package adsclient;

import adrequest.AdRequestParams;

public interface AdLoaderClient {
    void load(AdRequestParams request);
}
