// Stand-in for AndroidX core ContentInfoCompat under a renamed name (not served here): content
// (a clip and its source) offered to a view; Api31Builder and CompatBuilder build it.
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class ContentInfo {
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    ContentInfo(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }

    public interface Builder {
        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ContentInfo build();
    }

    public static final class Api31Builder extends CompatBuilder {
        public Api31Builder(ClipData clip, int source) {
            this.clip = clip;
            this.source = source;
        }
    }

    public static class CompatBuilder implements Builder {
        public ClipData clip;
        public int source;
        Uri linkUri;
        Bundle extras;

        @Override
        public void setLinkUri(Uri linkUri) {
            this.linkUri = linkUri;
        }

        @Override
        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public ContentInfo build() {
            return new ContentInfo(clip, source, linkUri, extras);
        }
    }
}
