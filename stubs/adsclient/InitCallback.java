// Stand-in for Google Mobile Ads internals (not served here): tells the runtime that initialisation completed.
package adsclient;

public final class InitCallback {
    public final AdsRuntime runtime;

    public InitCallback(AdsRuntime runtime) {
        this.runtime = runtime;
    }

    public void onInitialized() {
        runtime.complete();
    }
}
