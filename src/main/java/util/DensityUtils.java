/*
 * The four actions go into an array and run from first to fourth. Any Throwable, errors included,
 * is printed and swallowed, so one failure cannot stop the later releases.
 */
package util;

import kotlin.jvm.functions.Function0;

/**
 * Under this (merged) name, the release step of the saver: runs every release action in order;
 * one that throws is logged and the rest still run.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static void releaseAll(Function0<?> first, Function0<?> second, Function0<?> third, Function0<?> fourth) {
        for (Function0<?> release : new Function0<?>[]{first, second, third, fourth}) {
            try {
                release.invoke();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
