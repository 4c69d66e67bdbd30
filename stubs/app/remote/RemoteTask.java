// Stand-in for the GMS measurement task base (not served here): a call to the measurement service;
// flag marks calls whose caller waits for an answer, onFailure answers when the call fails.
package app.remote;

import android.os.RemoteException;

public abstract class RemoteTask implements Runnable {
    public final Object owner;
    public final boolean flag;

    protected RemoteTask(Object owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    public abstract void execute() throws RemoteException;

    public void onFailure() {
    }

    @Override
    public void run() {
        try {
            execute();
        } catch (RemoteException | RuntimeException e) {
            onFailure();
        }
    }
}
