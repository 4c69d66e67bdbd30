// Stand-in for Google Mobile Ads internals (not served here): a provider (javax.inject.Provider, shrunk name).
package I3;

public interface a_2 {
    Object get();
}
