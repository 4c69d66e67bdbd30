/*
 * Subclasses supply nextBits and nextInt, and nextIntBounded builds a uniform value in [0, bound)
 * on top of them. defaultRandom forwards all three calls to the shared platform instance.
 */
package app.random;

import platform.Platforms;

import java.io.Serializable;

public abstract class RandomBase {
    public static final DefaultRandom defaultRandom = new DefaultRandom();
    public static final RandomBase platform = Platforms.implementation.createRandom();

    public static final class DefaultRandom extends RandomBase implements Serializable {
        @Override
        public final int nextBits(int bitCount) {
            return platform.nextBits(bitCount);
        }

        @Override
        public final int nextInt() {
            return platform.nextInt();
        }

        @Override
        public final int nextIntBounded(int i) {
            return platform.nextIntBounded(i);
        }
    }

    public abstract int nextBits(int i);

    public abstract int nextInt();

    public int nextIntBounded(int i) {
        int result;
        // A bound of 0 or less throws; for example, -5 gives "Random range is empty: [0, -5)."
        if (i <= 0) {
            Integer num = 0;
            Integer num2 = i;
            String str = "Random range is empty: [" + num + ", " + num2 + ").";
            throw new IllegalArgumentException(str.toString());
        }
        if (i <= 0 && i != Integer.MIN_VALUE) {
            int next;
            do {
                next = nextInt();
            } while (next < 0 || next >= i);
            return next;
        }
        // (-i & i) == i holds only when a single bit is set; for i = 8 there are 28 leading zeros,
        // so nextBits(3) gives a value from 0 to 7.
        if (((-i) & i) == i) {
            return nextBits(31 - Integer.numberOfLeadingZeros(i));
        } else {
            // Rejects values from the incomplete last block to keep the result uniform.
            int bits;
            do {
                bits = nextInt() >>> 1;
                // For i = 3 and bits = 2147483647, the result is 1, and 2147483646 + 2 overflows
                // past Integer.MAX_VALUE, so this draw is rejected and retried.
                result = bits % i;
            } while ((i - 1) + (bits - result) < 0);
            return result;
        }
    }
}
