/*
 * Serves three kinds of click target, chosen by index. Index 0 enqueues a ModeCall with the
 * negated isExpanded of a BottomBarController. Index 1 invokes a Function0. Any other index closes
 * the main screen held by an ExportController's toolbar controller. The target is cast according
 * to the index, so a mismatched pair fails with ClassCastException only when clicked.
 */
package player.ui;

import android.view.View;

import app.audio.listener.ModeCall;
import app.audio.listener.ServiceContext;

import app.export.ExportController;

import app.main.MainScreen;

import kotlin.jvm.functions.Function0;

public final class MultiClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public MultiClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                {
                    BottomBarController controller = (BottomBarController) target;
                    boolean isExpanded = controller.isExpanded;
                    ServiceContext serviceContext = controller.controller;
                    ModeCall modeCall = new ModeCall(!isExpanded);
                    serviceContext.hub.enqueueCallable(true, modeCall);

                    // Uses the value read before the call was enqueued; when it was true,
                    // PlayerActionFunction is posted to the consent manager.
                    if (isExpanded) {
                        controller.env.consentManager.postAction(new PlayerActionFunction(controller));
                    }
                    return;
                }
            case 1:
                {
                    Function0 action = (Function0) target;
                    action.invoke();
                    return;
                }
            default:
                {
                    ExportController controller = (ExportController) target;
                    MainScreen mainScreen = controller.env.toolbarController.helper;
                    // helper may be null, and then the click does nothing.
                    if (mainScreen != null)
                        mainScreen.close();
                }
        }
    }
}
