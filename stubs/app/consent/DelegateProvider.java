// Stand-in for the UMP consent library internals (delegating provider that closes a cycle, not
// served here): delegate is set once.
package app.consent;

public final class DelegateProvider implements Provider {
    public Provider delegate;

    @Override
    public Object get() {
        if (delegate == null) throw new IllegalStateException();
        return delegate.get();
    }
}
