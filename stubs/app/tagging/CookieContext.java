// Stand-in for Google Mobile Ads internals (not served here): what a tagging call works on: the web view, its context, the signal appenders and the click recorder.
package app.tagging;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.MH;

public class CookieContext {
    public WebView webView;
    public Context context;
    public MH signalAppender = new MH();
    public MH alternateSignalAppender;
    public ClickRecorder clickRecorder = (url, extras) -> { };

    public interface ClickRecorder {
        void a(String url, Object extras);
    }
}
