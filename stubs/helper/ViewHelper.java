// Stand-in for AndroidX customview ViewDragHelper under a renamed name (not served here): only its
// callback type is named.
package helper;

public class ViewHelper {
    public interface Listener {
    }
}
