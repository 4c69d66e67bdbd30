/*
 * Passed to DialogCallback.onError to tell the two failure kinds apart.
 */
package app.dialog;

/** Why deleting a track failed: the write was not allowed, or anything else. */
public enum ErrorType {
    PERMISSION,
    UNKNOWN
}
