// Stand-in for the UMP consent library internals (consent form factory, not served here): builds
// the form view.
package app.consent;

public final class ConsentFormFactory implements Provider {
    public ConsentFormFactory(Provider application, Provider settings, Provider webView, Provider config, Provider resources,
            Provider bridge) {
    }

    @Override
    public ConsentFormView get() {
        return new ConsentFormView();
    }
}
