// Stand-in for Google Mobile Ads internals (not served here): a context provider (shrunk name), named as a type only.
package L0;

public interface a_2 {
}
