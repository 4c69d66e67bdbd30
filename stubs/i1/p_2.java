// Stand-in for Google Mobile Ads internals (not served here): the client holder (shrunk name): f the instance, a its display utilities.
package i1;

public final class p_2 {
    public static final p_2 f = new p_2();
    public final app.ads.f_2 a = new app.ads.f_2();
}
