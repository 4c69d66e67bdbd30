// Stand-in for the UMP consent library internals (obfuscated request runner, not served here):
// c is the executor requests run on.
package Q1;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class z0_2 {
    public final Executor c = Executors.newSingleThreadExecutor();
    s0_2 info;
}
