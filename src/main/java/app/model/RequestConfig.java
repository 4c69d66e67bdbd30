/*
 * Value holder for a request's helper, entries, strategy and name. Its Builder starts with a null
 * helper and strategy, an empty entries list and an empty name. The constructor keeps the given
 * list object itself, so later changes to that list show through entries.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestConfig {
    public static final int DEFAULT_FLAG;
    public final List<RequestEntry> entries;
    public final RequestHelper helper;
    public final RequestStrategy strategy;
    public final String name;

    public RequestConfig(RequestHelper helper, List<RequestEntry> entries, RequestStrategy strategy, String name) {
        this.helper = helper;
        this.entries = entries;
        this.strategy = strategy;
        this.name = name;
    }

    public static final class Builder {
        public RequestHelper helper;
        public final ArrayList<RequestEntry> entries;
        public RequestStrategy strategy;
        public String name;

        public Builder() {
            helper = null;
            entries = new ArrayList<>();
            strategy = null;
            name = "";
        }
    }

    static {
        DEFAULT_FLAG = 0;
        List<RequestEntry> entryList = new ArrayList<>();
        Collections.unmodifiableList(entryList);
    }
}
