/*
 * ThreadFactory that delegates thread creation to Executors.defaultThreadFactory and then gives
 * every thread the same fixed name, so the name alone does not tell threads apart.
 */
package app.remote;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory mDefaultFactory = Executors.defaultThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = mDefaultFactory.newThread(runnable);
        thread.setName("ScionFrontendApi");
        return thread;
    }
}
