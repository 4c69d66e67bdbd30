// Stand-in for Google Mobile Ads internals (not served here): a scheduled work item; id names it.
package app.work;

public class WorkItem {
    public final String id;

    public WorkItem(String id) {
        this.id = id;
    }
}
