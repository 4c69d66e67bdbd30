package results;

/**
 * An entry the built-in ad screen can return (request 601, by its index in ResultItems.items),
 * with the action to run for it.
 */
public final class ResultItem {
    public interface Action {
        void launch(ResultCallback callback);
    }

    public final Action action;

    public ResultItem(Action action) {
        this.action = action;
    }
}
