// Stand-in for Google Mobile Ads internals (not served here): the holder of the client factory.
package adsclient;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final ClientFactory clientFactory = new ClientFactory();
}
