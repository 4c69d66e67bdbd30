/*
 * A static list filled once at class load; index 0 holds its one action, which just calls onResult
 * on the callback it gets.
 */
package results;

import java.util.ArrayList;

/**
 * The house ads' actions, by the index P2.AdRegistry gives each ad: 0, remove ads, asks for the
 * purchase flow.
 */
public final class ResultItems {
    public static final ArrayList<ResultItem> items = new ArrayList<>();

    static {
        items.add(new ResultItem(ResultCallback::onResult));
    }
}
