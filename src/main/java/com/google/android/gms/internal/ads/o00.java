/*
 * An immutable pair of longs a and b; the constructor passes a >= 0 and b >= 0 to f0_2.x before
 * storing them. c is a shared instance with both values zero.
 */
package com.google.android.gms.internal.ads;

public final class o00 {
    public static final o00 c;
    public final long a;
    public final long b;

    static {
        o00 zero = new o00(0L, 0L);
        new o00(Long.MAX_VALUE, Long.MAX_VALUE);
        new o00(Long.MAX_VALUE, 0L);
        new o00(0L, Long.MAX_VALUE);
        c = zero;
    }

    public o00(long a, long b) {
        f0_2.x(a >= 0L);
        f0_2.x(b >= 0L);
        this.a = a;
        this.b = b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality requires the exact same class and equal a and b.
        if (obj == null || o00.class != obj.getClass()) {
            return false;
        }
        o00 other = (o00) obj;
        return this.a == other.a && this.b == other.b;
    }

    @Override
    public final int hashCode() {
        // Each long keeps only its low 32 bits: a=1, b=2 gives 33, and a=2^32 hashes like a=0.
        return ((int) this.a) * 31 + ((int) this.b);
    }
}
