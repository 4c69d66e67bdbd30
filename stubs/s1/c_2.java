// Stand-in for Google Mobile Ads internals (not served here): component configuration (shrunk name), named as a type only.
package s1;

public class c_2 {
}
