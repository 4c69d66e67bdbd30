// Stand-in for Play In-App Review ReviewInfo (not served here): the review card's PendingIntent, or
// a no-op token when there is nothing to show.
package review;

import android.app.PendingIntent;

public final class ReviewToken {
    private final PendingIntent pendingIntent;
    private final boolean noOp;

    public ReviewToken(PendingIntent pendingIntent, boolean noOp) {
        this.pendingIntent = pendingIntent;
        this.noOp = noOp;
    }

    public boolean isNoOp() {
        return noOp;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}
