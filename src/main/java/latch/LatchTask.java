/*
 * Each run builds a fresh ServiceTask of kind 3 around the same controller and runs it at once on
 * the current thread, so the whole latch step happens inside this call.
 */
package latch;

import ads.ServiceTask;

/**
 * Kind 0, posted after the action: runs the action again if it was triggered meanwhile, otherwise
 * lets the latch go idle (ServiceTask kind 3 holds that step).
 */
public final class LatchTask implements Runnable {
    public final int kind;
    public final LatchController controller;

    public LatchTask(int kind, LatchController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        new ServiceTask(3, controller).run();
    }
}
