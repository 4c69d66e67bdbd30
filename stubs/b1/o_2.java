// Stand-in for Google Mobile Ads (not served here): AdRequest (shrunk name), named as a type only.
package b1;

public class o_2 {
}
