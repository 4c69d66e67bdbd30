// Stand-in for the GMS measurement result callback (not served here): receives a bundle or null.
package app.remote;

import android.os.Bundle;

public interface ResultCallback {
    void onResult(Bundle result);
}
