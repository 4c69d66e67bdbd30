package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import rng.RandomBase;

public final class ThreadLocalRandomSource extends RandomBase {

    @Override
    public final int nextInt(int bound) {
        // The lower bound is inclusive and the upper bound exclusive, so this yields 0..bound-1; a
        // non-positive bound throws.
        return ThreadLocalRandom.current().nextInt(0, bound);
    }

    @Override
    public final Random asRandom() {
        // ThreadLocalRandom is itself a Random, so the per-thread instance is returned directly.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }

}
