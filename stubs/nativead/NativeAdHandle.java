// Stand-in for Google Mobile Ads (not served here): NativeAd's destroy() under the name the code uses
// (a() is the same call under its shrunk name).
package nativead;

public abstract class NativeAdHandle {
    public abstract void a();

    public void destroy() {
        a();
    }
}
