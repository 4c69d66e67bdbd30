// Stand-in for the UMP consent library internals (form WebView factory, not served here).
package app.consent;

import android.content.Context;

public final class FormWebViewFactory implements Provider {
    private final Provider application;

    public FormWebViewFactory(Provider application) {
        this.application = application;
    }

    @Override
    public ConsentWebView get() {
        return new ConsentWebView((Context) application.get());
    }
}
