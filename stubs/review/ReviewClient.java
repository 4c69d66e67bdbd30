// Stand-in for Play In-App Review's ReviewManager (not served here): the service and the handler
// results are delivered on.
package review;

import android.os.Handler;
import android.os.Looper;

public final class ReviewClient {
    public final ReviewService service;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewClient(ReviewService service) {
        this.service = service;
    }
}
