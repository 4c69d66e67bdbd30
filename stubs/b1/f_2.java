// Stand-in for Google Mobile Ads (not served here): a rewarded interstitial ad (shrunk name); a is
// the callback its load reports to.
package b1;

public class f_2 {
    public final String adUnitId;
    public Callback a;

    public f_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public interface Callback {
        void onLoaded(f_2 ad);
    }
}
