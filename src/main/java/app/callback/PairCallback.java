/*
 * A callback that receives two strings in a single call.
 */
package app.callback;

public interface PairCallback {

    void onPair(String pairCallback, String pairCallback1);
}
