// Stand-in for Google Mobile Ads internals (not served here): IAppEventListener under the name the code uses.
package client;

import android.os.IInterface;

public interface AppEventListener extends IInterface {
}
