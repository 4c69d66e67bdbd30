/*
 * One shared instance serves the runtime; each createRandom call builds a new
 * ThreadLocalJavaRandom object.
 */
package platform;

import app.random.RandomBase;
import app.random.ThreadLocalJavaRandom;

/**
 * The platform hook of the bundled Kotlin runtime (PlatformImplementations): createRandom gives
 * the default random source, one java.util.Random per thread.
 */
public class Platforms {
    public static final Platforms implementation = new Platforms();

    public RandomBase createRandom() {
        return new ThreadLocalJavaRandom();
    }
}
