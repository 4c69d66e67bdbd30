// Stand-in for the UMP consent library internals (obfuscated retry-success listener, not served
// here): ends the retry.
package Q1;

public final class r0_2 implements E2.b_2.b_3 {
    private final s0_2 info;

    public r0_2(s0_2 info) {
        this.info = info;
    }

    @Override
    public void a() {
        info.c(false);
    }
}
