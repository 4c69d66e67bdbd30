package results;

/**
 * Set when a house-ad entry asked for the purchase flow; MainActivity.onResume reads and clears
 * it, then launches the flow.
 */
public final class ResultHolder {
    public boolean resultReady;
}
