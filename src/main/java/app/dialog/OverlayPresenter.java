/*
 * Shows one view at a time over the screen inside the overlayLayout found in the given root view.
 * show and hide each start a 200 ms fade on that layout before changing its visibility and
 * children, so the change is animated instead of instant.
 */
package app.dialog;

import android.view.View;
import android.widget.FrameLayout;

import app.main.UiEnv;
import app.ui.search.SearchMenuController;

import core.Presenter;

import kotlin.jvm.internal.Intrinsics;

import transition.FadeTransition;
import transition.TransitionHelper;
import transition.ViewTransition;

public final class OverlayPresenter {

    public final FrameLayout overlayLayout;
    public final UiEnv environment;
    public final Presenter<?> presenter;

    public SearchMenuController searchMenuController;

    public OverlayPresenter(UiEnv environment, View v, Presenter<?> viewPresenter){
        Intrinsics.checkNotNullParameter(environment, "activityEnvironment");
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(viewPresenter, "viewPresenter");
        this.environment = environment;
        this.presenter = viewPresenter;
        // The root view must contain overlayLayout; a missing view fails the null check in the
        // constructor.
        View viewById = v.findViewById(R.id.overlayLayout);
        Intrinsics.checkNotNullExpressionValue(viewById, "v.findViewById(R.id.overlayLayout)");
        overlayLayout = (FrameLayout) viewById;
    }

    public void show(View view){
        ViewTransition ts = new FadeTransition();
        ts.setDuration(200L);
        ts.addTarget(overlayLayout);
        // The transition must begin before the visibility and child changes, so those changes are
        // captured and faded.
        TransitionHelper.beginDelayedTransition(overlayLayout, ts);
        overlayLayout.setVisibility(View.VISIBLE);
        // Old content is cleared first, so the overlay holds only the view passed in, stretched to
        // fill the layout.
        overlayLayout.removeAllViews();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        overlayLayout.addView(view, lp);
    }

    public void hide(){
        ViewTransition ts = new FadeTransition();
        ts.setDuration(200L);
        ts.addTarget(overlayLayout);
        TransitionHelper.beginDelayedTransition(overlayLayout, ts);
        overlayLayout.setVisibility(View.GONE);
        // Children are removed as well as hidden, so a later show starts from an empty layout.
        overlayLayout.removeAllViews();
    }

    /** Redraws what the overlay shows. */
    public void refresh() {
        // invalidate only schedules a redraw; it does not re-measure the layout or replace its
        // children.
        overlayLayout.invalidate();
    }
}
