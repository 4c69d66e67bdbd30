// Stand-in for Play Billing internals (the library's billing logger, not served here): keeps the
// logged events in memory, as nothing is sent anywhere.
package billing.purchases;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingEventLogger implements BroadcastActions {
    public final List<Object> events = new CopyOnWriteArrayList<>();

    public void logEvent(Object event) {
        if (event != null) events.add(event);
    }
}
