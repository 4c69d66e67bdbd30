// Stand-in for UMP internals (obfuscated follow-up after a form is shown, not served here): kind
// 2 would preload the next form; the stand-in has none to load.
package D1;

public final class t_2 implements Runnable {
    public final int kind;
    public final Object target;

    public t_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
