// Stand-in for Google Mobile Ads (not served here): OnInitializationCompleteListener under the name the code uses.
package adsinit;

public interface InitListener {
    void onInitialized(InitStatus status);
}
