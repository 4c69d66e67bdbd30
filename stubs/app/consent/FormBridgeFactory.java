// Stand-in for the UMP consent library internals (form JavaScript bridge factory, not served here).
package app.consent;

public final class FormBridgeFactory implements Provider {
    public final Provider webView;
    public final FormControllerFactory controller;

    public FormBridgeFactory(Provider webView, FormControllerFactory controller) {
        this.webView = webView;
        this.controller = controller;
    }

    @Override
    public Object get() {
        return this;
    }
}
