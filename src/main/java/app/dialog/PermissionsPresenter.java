/*
 * Presenter for the permission screen. On attach it builds the overlay and the permission view and
 * wires the confirm button to the shared PermissionsHelper. It then registers a PermissionRequest
 * with the activity's request handler under the helper's request code. Both callbacks given to
 * that request, the delayed task and the result handler, refresh the permission view in the same
 * way after the user answers.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import app.main.ActionClickListener;
import app.main.UiEnv;

import core.PermissionRequest;
import core.PermissionsHelper;
import core.Presenter;
import core.RequestsHandler;

import permissions.PermissionPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionsPresenter extends Presenter {
    public OverlayPresenter overlay;
    public final PermissionsHelper permissionsHelper;

    public PermissionPresenter permissionPresenter;

    public PermissionsPresenter(Presenter<?> parent) {
        super(parent);
        permissionsHelper = new PermissionsHelper();
    }

    @Override
    public final void onAttach(View v, Object obj) {
        UiEnv env = (UiEnv)obj;
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(env, "arg");

        // The overlay is created first because the permission view is built on top of it.
        overlay = new OverlayPresenter(env, v, this);
        OverlayPresenter overlayPresenter = overlay;
        Intrinsics.checkNotNull(overlayPresenter);
        PermissionsHelper helper = permissionsHelper;
        permissionPresenter = new PermissionPresenter(overlayPresenter, v, this);
        Intrinsics.checkNotNullParameter(helper, "permissionsHelper");
        View button = v.findViewById(R.id.confirmPermButton);
        button.setOnClickListener(new ActionClickListener(1, helper, permissionPresenter));
        // shown is reset before the first refresh; that refresh passes true, while the later
        // refreshes from the callbacks pass false.
        permissionPresenter.shown = false;
        PermissionPresenter presenter = permissionPresenter;
        presenter.refresh(true, helper);

        PermissionResultHandler manifest = new PermissionResultHandler(this);
        DelayedTask task = new DelayedTask(0, this);
        Activity ac = env.activity;
        Intrinsics.checkNotNullParameter(ac, "activity");
        RequestsHandler r = env.activityResults;
        Intrinsics.checkNotNullParameter(r, "requestsHandler");
        PermissionRequest permissionRequest = new PermissionRequest(helper, ac, r, task, manifest);
        // Registered under helper.requestCode so the activity can route that code's result to this
        // request.
        r.permissionRequests.append(helper.requestCode, permissionRequest);

    }

    @Override
    public final void onDetach(){
        // Only the overlay reference is dropped; permissionPresenter and the registered request
        // are left as they are.
        overlay = null;
    }
}
