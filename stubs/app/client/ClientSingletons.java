// Stand-in for Google Mobile Ads internals (not served here): the client singletons; dimensions converts sizes.
package app.client;

import app.util.DisplayUtils;

public final class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();
    public final DisplayUtils dimensions = new DisplayUtils();
}
