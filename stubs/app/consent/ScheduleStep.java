// Stand-in for Google Mobile Ads internals (not served here): a scheduled library step; the stand-in's owners have no pending work.
package app.consent;

public final class ScheduleStep implements Runnable {
    public final int kind;
    public final Object owner;

    public ScheduleStep(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
