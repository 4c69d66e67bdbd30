// Stand-in for kotlin.Pair under its R8 name (J3.b_2): f = first, g = second.
package J3;

public final class b_2<A, B> {
    public final A f;
    public final B g;

    public b_2(A first, B second) {
        this.f = first;
        this.g = second;
    }
}
