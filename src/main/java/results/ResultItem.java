/*
 * Wraps one Action; launch gets a ResultCallback through which the action reports back.
 */
package results;

/** The action behind one house ad, launched when its button returned the ad's index. */
public final class ResultItem {
    public final Action action;

    public ResultItem(Action action) {
        this.action = action;
    }

    public interface Action {
        void launch(ResultCallback callback);
    }
}
