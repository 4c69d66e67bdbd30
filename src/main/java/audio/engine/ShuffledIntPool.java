package audio.engine;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import rng.RandomSource;
import app.random.XorWowRandom;

/**
 * This holds a shuffled batch of indices in 0..size-1, and cursor walks through that batch.
 */
public final class ShuffledIntPool {
    public int cursor;
    public final XorWowRandom random;
    public final int size;
    public int[] values;

    public ShuffledIntPool(int size, Integer last) {
        this.size = size;
        // The seed is mixed from the clock and the size, so pools built at the same moment with
        // different sizes still diverge.
        long seed = System.currentTimeMillis() + ((long) size);
        int seedHigh = (int) (seed >>> 32);
        XorWowRandom randomBase = new XorWowRandom();
        randomBase.state0 = (int) seed;
        randomBase.state1 = seedHigh;
        randomBase.state2 = 0;
        randomBase.state3 = 0;
        randomBase.state4 = ~((int) seed);
        randomBase.state5 = seedHigh >>> 4 ^ ((int) seed) << 10;
        // The generator refuses an all-zero state, so the throw below fires only when seed0, seed1
        // and seed4 are all zero.
        if ((randomBase.state4 | (randomBase.state1 | randomBase.state0)) != 0) {
            // warm up the generator
            for (int round = 0; round < 64; round++) {
                randomBase.nextInt();
            }
            this.random = randomBase;
            this.values = new int[0];
            refill(last);
            return;
        }
        throw new IllegalArgumentException("Initial state must have at least one non-zero element.".toString());
    }

    /**
     * This builds a new batch and skips last, so the same index does not play twice across a batch
     * boundary.
     */
    public final void refill(Integer last) {
        int index = 0;
        this.cursor = 0;
        int count = this.size;
        // With size 0 or less the previous values array is kept, so it stays empty after
        // construction.
        if (count <= 0) {
            return;
        }
        if (count == 1) {
            this.values = new int[]{0};
            return;
        }

        RandomSource random = this.random;
        HashSet candidates;
        // Small pools take every index; the sampled values are a subset of the range, so the set
        // ends up as exactly 0..count-1.
        if (count < 1024) {
            IntRange range = RangesKt.until(0, count);
            Intrinsics.checkNotNullParameter(range, "<this>");
            candidates = new HashSet<>(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(range, 12)));
            CollectionsKt.toCollection(range, candidates);
        } else {
            candidates = new HashSet();
            int attempt = 0;
            // Large pools draw 1024 random indices, and duplicates collapse, so the batch holds at
            // most 1024 distinct entries.
            while (attempt < 1024) {
                candidates.add(Integer.valueOf(random.nextInt(count)));
                attempt++;
            }
        }

        if (last != null) {
            candidates.remove(last);
        }
        int[] collected = new int[candidates.size()];
        Iterator it = candidates.iterator();
        while (it.hasNext()) {
            int value = ((Number) it.next()).intValue();
            int next = index + 1;
            collected[index] = value;
            index = next;
        }
        this.values = collected;
        // The only way the set is empty is when last was its sole member, and then one random
        // index is used instead.
        if (collected.length == 0) {
            this.values = new int[]{random.nextInt(count)};
        }
        int[] shuffled = this.values;
        Intrinsics.checkNotNullParameter(shuffled, "<this>");
        Intrinsics.checkNotNullParameter(random, "random");
        // Fisher-Yates shuffle
        for (int position = shuffled.length - 1; position > 0; position--) {
            // Drawing from 0..position inclusive keeps every permutation equally likely.
            int swapWith = random.nextInt(position + 1);
            int held = shuffled[position];
            shuffled[position] = shuffled[swapWith];
            shuffled[swapWith] = held;
        }
    }
}
