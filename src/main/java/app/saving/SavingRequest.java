/*
 * Turns a SavedFiles row into a request object. Factory.create parses the row's request JSON into
 * a SaveRequestHolder, and if parsing fails it falls back to a plain type-1 request with an empty
 * title. The constructor copies the id and state and parses statusData into status, leaving it
 * null when the string is empty or is not valid JSON. isCompleted then reads the "completed" flag
 * from that status.
 */
package app.saving;

import android.net.Uri;

import org.json.JSONObject;

import requests.SaveRequestHolder;

/**
 * A SavedFiles row read as a request. state: 1 active, 2 queued, 3 done. type: 2 saved into
 * MediaStore, 3 written to a picked document, 1 a row whose request data cannot be read. The row
 * stores the type as its code (type - 1, see StatusConverter.toStatus).
 */
public class SavingRequest {
    public final long id;
    public final int state;
    public final int type;
    public final String title;
    /** The result written when the request is done, null before that. */
    public final JSONObject status;

    public SavingRequest(SavingRequestData row, int type, String title) {
        this.id = row.id;
        this.state = row.state;
        this.type = type;
        this.title = title;
        JSONObject status = null;
        try {
            // An empty statusData is skipped, so a request that is not done yet keeps a null
            // status instead of going through a failing parse.
            if (row.statusData.length() > 0) {
                status = new JSONObject(row.statusData);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        this.status = status;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDisplayName() {
        return title;
    }

    public final String getData() {
        return title;
    }

    public final boolean isCompleted() {
        // A missing status and a status without "completed" both count as not completed.
        return status != null && status.optBoolean("completed", false);
    }

    /** The saved item that belongs to the app (a MediaStore item), or null. */
    public Uri getUri() {
        // The base request has no app-owned item; because the method is not final, subclasses can
        // return one.
        return null;
    }

    public static final class Factory {
        /** A row whose JSON cannot be read becomes a plain request of type 1. */
        public static SavingRequest create(SavingRequestData row) {
            try {
                return new SaveRequestHolder(row, new JSONObject(row.requestData));
            } catch (Throwable t) {
                t.printStackTrace();
                return new SavingRequest(row, 1, "");
            }
        }
    }
}
