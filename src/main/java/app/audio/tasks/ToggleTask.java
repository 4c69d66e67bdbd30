/*
 * Runnable with two jobs chosen by kind. Kind 0 makes the binder's PlayerController skip, using a
 * freshly acquired handle and three flags. Any other kind marks a RemoveAdsManager connected and,
 * if its billing provider already has a client, queries purchases through it.
 */
package app.audio.tasks;

import com.galratec.musicplayer.audioservice.AudioServiceBinder;

import app.billing.BillingState;
import app.billing.QueryPurchasesTask;
import app.billing.RemoveAdsManager;
import client.BillingConnection;
import audio.engine.PlayerController;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleTask implements Runnable {
    public final int kind;
    public final Object owner;

    public ToggleTask(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioServiceBinder this$0 = (AudioServiceBinder) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PlayerController player = this$0.store;
                player.skip(player.acquireHandle(true), true, true, false);
                return;
            default:
                RemoveAdsManager this$02 = (RemoveAdsManager) this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // connected is set before the client lookup, so it stays true even when no client
                // is available and no query runs.
                this$02.connected = true;
                BillingState state;
                // The query task is bound to the manager's BillingState as read at this moment.
                QueryPurchasesTask queryPurchasesTask = new QueryPurchasesTask(state = this$02.state);
                BillingConnection client = state.billingProvider.getClient();
                if (client != null) {
                    queryPurchasesTask.queryPurchases(client);
                    return;
                }
                return;
        }
    }
}
