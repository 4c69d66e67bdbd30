// Stand-in for an AndroidX core ActivityRecreator task under its shrunk name y.b_2 (not served
// here): hands the recreated activity's token to its lifecycle callbacks.
package y;

public final class b_2 implements Runnable {
    private final d_2.a_2 callbacks;
    private final Object token;

    public b_2(d_2.a_2 callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.a = token;
    }
}
