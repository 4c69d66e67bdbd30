/*
 * When run, stores value into the owner's adLoader field, replacing any ad already held there.
 * Owner and value are cast on every run, so they must be a NativeAdLoader and a LoadedNativeAd, or
 * the cast throws.
 */
package dispatch;

import ads.NativeAdLoader;
import nativeads.LoadedNativeAd;

/** Kind 1: hands a loaded native ad to its loader, which holds it until the banner takes it. */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public IndexedRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        ((NativeAdLoader) this.owner).adLoader = (LoadedNativeAd) this.value;
    }
}
