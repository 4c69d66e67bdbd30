/*
 * The started flag is read when run executes, not when the task was posted, so a connector stopped
 * in the meantime is not reconnected.
 */
package tasks;

import app.service.connector.BaseServiceConnector;

/**
 * Kind 1: connects the connector again after a restart, if it is still started.
 */
public final class RestartTask implements Runnable {
    public final int kind;
    public final BaseServiceConnector<?, ?, ?, ?, ?> connector;

    public RestartTask(int kind, BaseServiceConnector<?, ?, ?, ?, ?> connector) {
        this.kind = kind;
        this.connector = connector;
    }

    @Override
    public final void run() {
        if (connector.started) {
            connector.connect();
        }
    }
}
