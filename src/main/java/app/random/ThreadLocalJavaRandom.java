/*
 * Draws numbers from a per-thread java.util.Random kept in RandomStorage, so each thread has its
 * own generator state.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalJavaRandom extends JavaRandomBase {
    public final RandomStorage storage = new RandomStorage();

    @Override
    public final Random javaRandom() {
        Object obj = this.storage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
