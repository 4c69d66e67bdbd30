// Stand-in for the UMP consent library (obfuscated ConsentRequestParameters, not served here).
package E2;

public final class d_2 {
}
