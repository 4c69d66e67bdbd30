// Stand-in for AndroidX work SystemForegroundDispatcher (not served here): the foreground work
// being tracked. h is the lock, k the specs by id, l the tracked specs, m the constraints tracker
// (c(specs) replaces what it tracks).
package androidx.work.impl.foreground;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.database.WorkSpec;

public class SystemForegroundDispatcher {
    public static final class ConstraintsTracker {
        public final Set<WorkSpec> tracked = new LinkedHashSet<>();

        public void c(Collection<WorkSpec> specs) {
            synchronized (tracked) {
                tracked.clear();
                tracked.addAll(specs);
            }
        }
    }

    public final Object h = new Object();
    public final Map<String, WorkSpec> k = new HashMap<>();
    public final Set<WorkSpec> l = new LinkedHashSet<>();
    public final ConstraintsTracker m = new ConstraintsTracker();
}
