/*
 * Draws random numbers from the calling thread's ThreadLocalRandom rather than from one generator
 * shared between threads.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import app.random.JavaRandomBase;

public final class ThreadLocalRandomSource extends JavaRandomBase {

    @Override
    public final int nextIntBounded(int bound) {
        // Returns values from 0 inclusive up to bound exclusive; a bound of zero or less throws
        // IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(0, bound);
    }

    @Override
    public final Random javaRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }

}
