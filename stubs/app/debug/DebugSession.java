// Stand-in for Google Mobile Ads internals (not served here): a debug session: its context and two ids.
package app.debug;

import android.content.Context;

public class DebugSession {
    public Context context;
    public String primaryId;
    public String secondaryId;
}
