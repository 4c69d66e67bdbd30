/*
 * Holds an import-in-progress flag and a pending URI as static atomics, so any thread can read or
 * swap them without locking.
 */
package app.main;

import android.net.Uri;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** Process-wide flag and URI slot, both atomic. */
public final class PickerState {
    public static final AtomicBoolean importInProgress = new AtomicBoolean(false);
    public static final AtomicReference<Uri> pendingUri = new AtomicReference<>(null);
}
