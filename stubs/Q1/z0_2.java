// Stand-in for the UMP consent library internals (obfuscated request runner, not served here):
// c is the executor requests run on; nothing is fetched, so they run on the main thread.
package Q1;

import java.util.concurrent.Executor;

public final class z0_2 {
    public final Executor c = V_2.a::post;
    s0_2 info;
}
