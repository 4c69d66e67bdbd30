/*
 * Runs one of five deferred actions, chosen by kind, casting target and argument to the types that
 * kind expects. Kind 0 feeds BaseServiceConnector's retry loop and kind 1 stores a loaded ad with
 * its load time. Kind 2 remembers an Activity weakly and refreshes consent with it, and kind 3
 * passes an item to a callback. Any other kind sends a task to every client in SavingService's
 * remote callback list. Pairing a kind with the wrong types fails with a ClassCastException when
 * the task runs.
 */
package app.service.connector;

import admodel.AdInstance;
import ads.AppOpenAdManager;
import consent.ConsentManager;
import app.media.library.ItemData;
import app.functional.Function1;
import app.saving.ClientCallback;
import kotlin.jvm.internal.Intrinsics;
import helpers.CallbackRegistry;

import android.app.Activity;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.galratec.musicplayer.savingservice.SavingService;

import java.lang.ref.WeakReference;

public final class ClientActionTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public ClientActionTask(int kind_, Object target_, Object argument_) {
        this.kind = kind_;
        this.target = target_;
        this.argument = argument_;
    }

    @Override
    public final void run() {
        // Loop counter used only by the broadcast branch.
        int i = 0;
        Object argument_ = this.argument;
        Object target_ = this.target;
        switch(this.kind) {
            case 0:
                BaseServiceConnector connector = (BaseServiceConnector) target_;
                Intrinsics.checkNotNullParameter(connector, "this$0");
                BaseServiceConnection connection = (BaseServiceConnection) argument_;
                Intrinsics.checkNotNullParameter(connection, "$reqConnection");
                // Re-entering scheduleRetry lets it decide again whether to bind and whether to
                // post another pass.
                connector.scheduleRetry(connection);
                return;
            case 1:
                AppOpenAdManager manager = (AppOpenAdManager) target_;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                AdInstance ad = (AdInstance) argument_;
                Intrinsics.checkNotNullParameter(ad, "$ad");
                manager.isLoading = false;
                manager.appOpenAd = ad;
                // The load time is recorded in wall-clock milliseconds.
                manager.loadedAtTime = System.currentTimeMillis();
                return;
            case 2:
                ConsentManager consentManager = (ConsentManager) target_;
                Intrinsics.checkNotNullParameter(consentManager, "this$0");
                Activity activity = (Activity) argument_;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // A weak reference keeps the manager from holding the Activity alive.
                // ActivityActionTask falls back to this reference when it is given no activity.
                consentManager.activityRef = new WeakReference<>(activity);
                consentManager.refreshConsent(activity);
                return;
            case 3:
                Function1 callback = (Function1) target_;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke((ItemData) argument_);
                return;
            default:
                int defaultId = SavingService.defaultId;
                SavingService service = (SavingService) target_;
                Intrinsics.checkNotNullParameter(service, "this$0");
                Function1 task = (Function1) argument_;
                Intrinsics.checkNotNullParameter(task, "$task");
                CallbackRegistry activeConnectionsTracker = service.activeConnectionsTracker;
                // An unset lateinit property throws UninitializedPropertyAccessException here, so
                // the throw null after it is never reached.
                if (activeConnectionsTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activeConnectionsTracker");
                    throw null;
                }
                RemoteCallbackList broadcasts = activeConnectionsTracker.callbacks;
                // beginBroadcast must always be paired with finishBroadcast; the finally block
                // runs finishBroadcast even if the task throws.
                int size = broadcasts.beginBroadcast();
                try {
                    for (; i < size; i++) {
                        // The inner try confines a RemoteException to one client, so the remaining
                        // clients still receive the task. Any other exception ends the loop, and
                        // finishBroadcast still runs.
                        try {
                            // makes the RemoteException handler below legal
                            if (false) {
                                throw (RemoteException) null;
                            }
                            ClientCallback item = (ClientCallback) broadcasts.getBroadcastItem(i);
                            // Null broadcast entries are skipped rather than passed to the task.
                            if (item != null) {
                                task.invoke(item);
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                } finally {
                    broadcasts.finishBroadcast();
                }
                return;
        }
    }

}
