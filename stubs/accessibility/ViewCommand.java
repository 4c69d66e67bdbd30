// Stand-in for AndroidX core AccessibilityViewCommand under a renamed name (not served here): an
// accessibility action run on a view; true when it was handled.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
