// Stand-in for Play Core's service connection manager (not served here). There is no Play Store
// service to bind: requests run on the main-thread handler and complete there.
package binding;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.TaskSource;

public final class ServiceBinder {
    public final Object lock = new Object();
    public final List<TaskSource> pendingSources = new ArrayList<>();
    public final AtomicInteger connectCount = new AtomicInteger();
    public final PlayLogger logger;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ServiceBinder(PlayLogger logger) {
        this.logger = logger;
    }

    public Handler getHandler() {
        return handler;
    }
}
