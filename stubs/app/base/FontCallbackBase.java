// Stand-in for AndroidX core ResourcesCompat.FontCallback under a renamed name (not served here):
// the FontCallback stand-in itself.
package app.base;

import androidx.core.content.res.ResourcesCompat;

public class FontCallbackBase extends ResourcesCompat.FontCallback {
}
