// Stand-in for the UMP consent library internals (form controller factory, not served here).
package app.consent;

public final class FormControllerFactory implements Provider {
    public final Provider[] deps;

    public FormControllerFactory(Provider application, Provider webView, Provider mainExecutor, Provider backgroundExecutor,
            Provider form, Provider config) {
        this.deps = new Provider[] {application, webView, mainExecutor, backgroundExecutor, form, config};
    }

    @Override
    public Object get() {
        return this;
    }
}
