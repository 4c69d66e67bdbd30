// Stand-in for Google Mobile Ads internals (not served here): the client factory, named as a type only.
package adsclient;

public final class ClientFactory {
}
