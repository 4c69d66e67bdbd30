package app.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import core.PermissionsHelper;
import permissions.PermissionPresenter;

/**
 * Click listener for a settings row or a permission button, picked by {@code kind}.
 * A settings row closes the open drawer before running its action.
 */
public final class ActionClickListener implements View.OnClickListener {
    /** Which kind of click handler this is. */
    public final int kind;
    /** First parameter of the click. */
    public final Object target;
    /** Second parameter of the click. */
    public final Object extra;

    /** Called when a UI element is clicked. */
    @Override
    public final void onClick(View v) {
        // Kind 0 is a settings row: target is the SettingsListBuilder, extra the row action. Any
        // other kind is a permission button: target is the PermissionsHelper, extra the
        // PermissionPresenter.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(((SettingsListBuilder) target), "this$0");
                Intrinsics.checkNotNullParameter(((Function0) extra), "$action");
                DrawerLayout dl = ((SettingsListBuilder) target).env.toolbarController.drawer;
                // 8388611 is Gravity.START; the drawer is closed only if that side is open.
                View drawer = dl.e(8388611);
                if (drawer == null ? false : DrawerLayout.m(drawer))
                    dl.c();
                ((Function0) extra).invoke();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(((PermissionsHelper) target), "$permissionsHelper");
                Intrinsics.checkNotNullParameter(((PermissionPresenter) extra), "this$0");
                ((PermissionsHelper) target).request(((PermissionPresenter) extra).host.environment.activity);
                break;
            }
        }
    }

    public ActionClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
