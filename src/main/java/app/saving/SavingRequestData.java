/*
 * An immutable copy of one table row. Its values are set only in the constructor, and both JSON
 * strings are kept unparsed for SavingRequest to read.
 */
package app.saving;

/**
 * One row of the SavedFiles table: state 1 active, 2 queued, 3 done; requestData is the request
 * JSON and statusData the result JSON ("" until the request is done).
 */
public class SavingRequestData {
    public final long id;
    public final int state;
    public final long dateAdded;
    public final String requestData;
    public final String statusData;

    public SavingRequestData(long id, int state, long dateAdded, String requestData, String statusData) {
        this.id = id;
        this.state = state;
        this.dateAdded = dateAdded;
        this.requestData = requestData;
        this.statusData = statusData;
    }
}
