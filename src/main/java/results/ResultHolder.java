/*
 * A plain mutable flag shared between the callback and its reader; nothing here clears it.
 */
package results;

/** Set when a house-ad action asked for the remove-ads purchase; the main screen starts it on resume. */
public final class ResultHolder {
    public boolean resultReady;
}
