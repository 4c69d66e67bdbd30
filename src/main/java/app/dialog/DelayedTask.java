/*
 * Deferred work whose meaning is picked by kind. Kind 0 treats target as a PermissionsPresenter
 * and refreshes its permission view. Any other kind treats target as a SavingServiceBinder and
 * posts a ServiceRunnable through the binder's progress state. The target must match the kind, or
 * the cast fails.
 */
package app.dialog;

import app.savedfiles.ServiceRunnable;
import app.service.ProgressState;
import app.service.SavingServiceBinder;

import core.PermissionsHelper;

import permissions.PermissionPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedTask implements Runnable {

    public final int kind;
    public final Object target;


    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind){
            case 0:
                PermissionsPresenter p = (PermissionsPresenter) this.target;
                Intrinsics.checkNotNullParameter(p, "this$0");
                PermissionPresenter permissionPresenter = p.permissionPresenter;
                // Before attach, or if no permission view has been built, there is nothing to
                // refresh and the task does nothing.
                if (permissionPresenter != null) {
                    PermissionsHelper helper = p.permissionsHelper;
                    Intrinsics.checkNotNullParameter(helper, "permissionsHelper");
                    // false here, unlike the true used on first attach, marks a refresh after a
                    // permission request returns.
                    permissionPresenter.refresh(false, helper);
                    return;
                }
                return;
            default:
                SavingServiceBinder binder = (SavingServiceBinder) this.target;
                Intrinsics.checkNotNullParameter(binder, "this$0");
                ProgressState retainer = binder.progressRetainer;
                // The task is not run directly; the retainer's poster function decides where and
                // when it executes.
                ServiceRunnable task = new ServiceRunnable(4, retainer);
                retainer.poster.invoke(task);
        }
    }
}
