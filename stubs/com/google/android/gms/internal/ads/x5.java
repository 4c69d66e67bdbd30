// Stand-in for Google Mobile Ads internals (not served here): a queue of loaded items (shrunk name); g holds them.
package com.google.android.gms.internal.ads;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class x5 {
    public final BlockingQueue<Object> g = new LinkedBlockingQueue<>();
}
