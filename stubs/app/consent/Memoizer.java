// Stand-in for the UMP consent library internals (memoizing provider, not served here).
package app.consent;

public final class Memoizer implements Provider {
    private final Provider provider;
    private Object value;
    private boolean done;

    private Memoizer(Provider provider) {
        this.provider = provider;
    }

    public static Memoizer memoize(Provider provider) {
        return provider instanceof Memoizer ? (Memoizer) provider : new Memoizer(provider);
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            value = provider.get();
            done = true;
        }
        return value;
    }
}
