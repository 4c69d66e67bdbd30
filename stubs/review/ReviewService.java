// Stand-in for Play In-App Review's review service (not served here). Review is not rebuilt: the
// service always counts as present (connection is never null) and answers every request.
package review;

import android.content.Context;

import binding.PlayLogger;
import binding.ServiceBinder;

public final class ReviewService {
    public static final PlayLogger LOGGER = new PlayLogger("ReviewService");

    public final String packageName;
    public final ServiceBinder connection;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        this.connection = new ServiceBinder(LOGGER);
    }
}
