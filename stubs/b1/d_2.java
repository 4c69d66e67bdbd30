// Stand-in for Google Mobile Ads (not served here): AdListener (shrunk name); every event does nothing.
package b1;

public abstract class d_2 {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
