// Stand-in for Google Mobile Ads internals (not served here): a clock (shrunk name): a() reads it in milliseconds.
package Z0;

public interface a_2 {
    long a();
}
