// Stand-in for the UMP consent library internals (obfuscated form-bridge factory, not served here).
package Q1;

public final class B_2 {
    public final Object webView;
    public final G_2 controllerFactory;

    public B_2(Object webView, G_2 controllerFactory) {
        this.webView = webView;
        this.controllerFactory = controllerFactory;
    }
}
