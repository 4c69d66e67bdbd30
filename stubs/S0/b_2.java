// Stand-in for Google Mobile Ads internals (not served here): a success callback (shrunk name), implemented by ads.NativeAdBinder.
package S0;

public interface b_2 {
    void d(Object result);
}
