package app.random;

import java.util.Random;

public abstract class JavaRandomBase extends RandomBase {
    public abstract Random javaRandom();

    // Takes the high bits of a 32-bit value; a bit count of zero yields 0.
    @Override
    public final int nextBits(int bitCount) {
        // The mask is needed because Java takes shift distances mod 32, so a count of 0 would
        // shift by 32 and return the whole value. A count of 3 gives the top 3 bits, 0 to 7.
        return (-bitCount) >> 31 & (javaRandom().nextInt() >>> (32 - bitCount));
    }

    @Override
    public final int nextInt() {
        return javaRandom().nextInt();
    }
}
