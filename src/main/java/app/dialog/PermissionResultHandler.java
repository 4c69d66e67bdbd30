/*
 * Answers the permission request result by refreshing the owner's permission view with the current
 * permission state.
 */
package app.dialog;

import core.PermissionsHelper;
import core.RequestsHandler;

import permissions.PermissionPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultHandler implements RequestsHandler.PermissionCallback {
    public final PermissionsPresenter owner;
    public PermissionResultHandler(PermissionsPresenter owner){
        this.owner = owner;
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] permissionGrantResults) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(permissions, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(permissionGrantResults, "<anonymous parameter 2>");
        PermissionPresenter permissionPresenter = this.owner.permissionPresenter;
        // Nothing happens if the owner has not yet built its permission view.
        if (permissionPresenter != null) {
            PermissionsHelper helper = this.owner.permissionsHelper;
            Intrinsics.checkNotNullParameter(helper, "permissionsHelper");
            permissionPresenter.refresh(false, helper);
        }
    }
}
