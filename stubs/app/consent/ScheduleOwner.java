// Stand-in for Google Mobile Ads internals (not served here): the owner of a scheduled step; executor runs it.
package app.consent;

import java.util.concurrent.Executor;

public class ScheduleOwner {
    public Executor executor = Runnable::run;
}
