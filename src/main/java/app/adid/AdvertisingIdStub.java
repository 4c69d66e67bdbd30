/*
 * Abstract local-binder base for this interface; it adds only a zero constant.
 */
package app.adid;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService, IInterface {
    public static final int flags = 0;
}
