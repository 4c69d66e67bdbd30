/*
 * Holds the BillingState shared by every billing step. It also gives subclasses a filter for null
 * items and a way to post follow-up work onto the handler of the manager that owns the state.
 */
package app.billing;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** A billing step: billing answers arrive off the UI, follow-up actions run on the main handler. */
public abstract class BaseBillingTask {
    public final BillingState state;

    protected BaseBillingTask(BillingState state) {
        this.state = state;
    }

    /**
     * Copies items in iteration order and skips nulls. An empty or all-null input gives an empty
     * list.
     */
    public static List<Object> filterNonNull(Iterable<?> items) {
        List<Object> out = new ArrayList<>();
        for (Object item : items) {
            if (item != null) out.add(item);
        }
        return out;
    }

    public final void runOnMain(Consumer<BillingState> action) {
        // The action runs later on the handler's thread with this task's state, never before
        // runOnMain returns.
        state.billingProvider.handler.post(() -> action.accept(state));
    }
}
