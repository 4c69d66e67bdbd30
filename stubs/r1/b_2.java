// Stand-in for Google Mobile Ads (not served here): the native ad's content (NativeAd, shrunk name):
// a() destroys, b() body, c() advertiser, d() call to action, e() headline, f() icon, g() media, i() store.
package r1;

import android.graphics.drawable.Drawable;

import ads.MediaContent;

public abstract class b_2 extends nativeads.LoadedNativeAd {
    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract Image f();

    public abstract MediaContent g();

    public abstract String i();

    /** An image asset: b is its drawable. */
    public static final class Image {
        public final Drawable b;

        public Image(Drawable drawable) {
            this.b = drawable;
        }
    }
}
