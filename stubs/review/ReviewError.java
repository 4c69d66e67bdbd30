// Stand-in for Play In-App Review ReviewException (not served here): carries the failed Status.
package review;

import com.google.android.gms.common.api.Status;

public class ReviewError extends Exception {
    public final Status status;

    public ReviewError(Status status) {
        super(status.statusMessage);
        this.status = status;
    }
}
