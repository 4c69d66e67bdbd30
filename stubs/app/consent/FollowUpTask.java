// Stand-in for Google Mobile Ads internals (not served here): the step after a debug session was registered; the stand-in has no debug menu to open.
package app.consent;

public final class FollowUpTask implements Runnable {
    public final int kind;
    public final Object session;

    public FollowUpTask(int kind, Object session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public void run() {
    }
}
