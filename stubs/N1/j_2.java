// Stand-in for the UMP consent library / ads internals (obfuscated flag holder, not served here):
// f picks the rewarded ad over the interstitial one; off unless set.
package N1;

public final class j_2 {
    public static boolean f;
}
