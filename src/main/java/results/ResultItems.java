package results;

import java.util.ArrayList;

/** The entries the built-in ad screen's result index refers to, in order. */
public final class ResultItems {
    public static final ArrayList<ResultItem> items = new ArrayList<>();

    private ResultItems() {
    }
}
