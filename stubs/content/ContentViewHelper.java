// Stand-in for AndroidX core ViewCompat.performReceiveContent under a renamed name (not served
// here): offers content to a view and returns what the view did not take (null when all taken).
package content;

import android.os.Build;
import android.view.View;

public final class ContentViewHelper {
    private ContentViewHelper() {
    }

    public static ContentInfo commitContent(View view, ContentInfo payload) {
        if (Build.VERSION.SDK_INT < 31) {
            return payload;
        }
        android.view.ContentInfo remaining = view.performReceiveContent(
                new android.view.ContentInfo.Builder(payload.clip, payload.source)
                        .setLinkUri(payload.linkUri)
                        .setExtras(payload.extras)
                        .build());
        return remaining == null ? null
                : new ContentInfo(remaining.getClip(), remaining.getSource(), remaining.getLinkUri(), remaining.getExtras());
    }
}
