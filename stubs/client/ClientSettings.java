// Stand-in for GMS common ClientSettings (not served here).
package client;

public final class ClientSettings {
}
