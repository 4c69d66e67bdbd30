/*
 * When run, passes a kind-1 ScheduleStep for its owner to the owner's executor.
 */
package app.consent;

public final class ScheduleTask implements Runnable {
  public final ScheduleOwner owner;

  public ScheduleTask(ScheduleOwner owner) {

    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.executor.execute(new ScheduleStep(1, owner));
  }
}
