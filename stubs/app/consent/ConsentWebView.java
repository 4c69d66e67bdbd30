// Stand-in for the UMP consent library internals (the form's WebView, not served here).
package app.consent;

import android.content.Context;
import android.webkit.WebView;

public class ConsentWebView extends WebView {
    public ConsentWebView(Context context) {
        super(context);
    }
}
