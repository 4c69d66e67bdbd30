// Stand-in for GMS Tasks (the library's continueWith listener, not served here): `function` maps
// the finished task to the value that completes `result`.
package app.tasks;

import tasks.SettableTask;

public final class ContinuationTask {
    public final Function function;
    public final SettableTask result;

    public ContinuationTask(Function function, SettableTask result) {
        this.function = function;
        this.result = result;
    }

    public interface Function {
        Object apply(Continuation task) throws Exception;
    }
}
