/*
 * createDeletionBuilder constructs a DeletionRequest.Builder, discards it and returns nothing.
 */
package measurement;

import android.adservices.measurement.DeletionRequest;

public final class DeletionBuilders {
    public static void createDeletionBuilder() {
        new DeletionRequest.Builder();
    }
}
