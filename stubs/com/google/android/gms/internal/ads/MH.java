// Stand-in for Google Mobile Ads internals (not served here): a click-signal appender (shrunk name); the stand-in appends none.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.view.View;

public class MH {
    public Uri a(Uri uri, Context context, View view, Object activity) throws z7 {
        return uri;
    }
}
