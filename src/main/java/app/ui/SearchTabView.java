/*
 * Builds a search screen: a 56dp toolbar with a search action at the top, and below it a container
 * holding tab content. Two RelativeLayouts nest. The inner one arranges the tabs, a loading view,
 * a hidden warning button and a hidden full-size loading cover. The outer one places the container
 * under the toolbar through id rules. Each RelativeLayout draws its children in the order they
 * were added, so later full-size views cover earlier ones when they are made visible. getContext
 * returns the constructor's context for dp sizing.
 */
package app.ui;

import compat.AppEnvironment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

import loading.LoadingView;

import tabs.TabBar;

public final class SearchTabView implements ContextOwner {
    public final Context context;
    public final RelativeLayout root;

    public SearchTabView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LoadingView loadingView = new LoadingView(relativeLayout.getContext());
        loadingView.setId(R.id.loadingPlaceholder);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        // Rule 3 puts the loading view below the tabs, even though the tabs are added after it,
        // because RelativeLayout matches the id at layout time. Rule 12 anchors the view to the
        // bottom.
        layoutParams.addRule(3, R.id.tabs);
        layoutParams.addRule(12);
        relativeLayout.addView(loadingView, layoutParams);
        TabBar tabLayout = new TabBar(relativeLayout.getContext());
        tabLayout.setId(R.id.tabs);
        Context context2 = relativeLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        TypedValue typedValue = new TypedValue();
        context2.getTheme().resolveAttribute(R.attr.trackListBackgroundColor, typedValue, true);
        // The tabs resolve the same trackListBackgroundColor attribute that the toolbar uses
        // below.
        tabLayout.setBackgroundColor(typedValue.data);
        tabLayout.setTabMode(2);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -2);
        // Rule 10 pins the tabs to the top of the inner layout.
        layoutParams2.addRule(10);
        relativeLayout.addView(tabLayout, layoutParams2);
        MaterialButton materialButton = new MaterialButton(context, null, R.attr.indicatorButtonStyle);
        materialButton.setId(R.id.buttonBar);
        materialButton.setText(R.string.playlistWarning);
        // Hidden at start; when shown it spans the whole inner layout with the playlistWarning
        // text.
        materialButton.setVisibility(8);
        relativeLayout.addView(materialButton, new RelativeLayout.LayoutParams(-1, -1));
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.loadingScreen);
        Context context3 = frameLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        TypedValue typedValue2 = new TypedValue();
        context3.getTheme().resolveAttribute(R.attr.currentQueueBackgroundColor, typedValue2, true);
        frameLayout.setBackgroundColor(typedValue2.data);
        // Clickable and added last, this themed cover draws above every other inner child when
        // visible and takes taps meant for them.
        frameLayout.setClickable(true);
        frameLayout.setVisibility(8);
        relativeLayout.addView(frameLayout, new RelativeLayout.LayoutParams(-1, -1));
        RelativeLayout relativeLayout2 = new RelativeLayout(context);
        FrameLayout frameLayout2 = new FrameLayout(context);
        frameLayout2.setId(R.id.container);
        frameLayout2.addView(relativeLayout, new FrameLayout.LayoutParams(-1, -1));
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, -2);
        // Rule 3 puts the container under the toolbar, whose id is search, and rule 12 anchors it
        // to the bottom.
        layoutParams3.addRule(3, R.id.search);
        layoutParams3.addRule(12);
        relativeLayout2.addView(frameLayout2, layoutParams3);
        Toolbar toolbar = new Toolbar(relativeLayout2.getContext(), null);
        toolbar.setId(R.id.search);
        Context context4 = relativeLayout2.getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "context");
        TypedValue typedValue3 = new TypedValue();
        context4.getTheme().resolveAttribute(R.attr.trackListBackgroundColor, typedValue3, true);
        toolbar.setBackgroundColor(typedValue3.data);
        // The minimum height and the layout height are both 56dp.
        toolbar.setMinimumHeight(ViewUtilsKt.dp(this, 56));
        // The item is added in group 0 with order 0 and the menu_search id.
        MenuItem add = toolbar.getMenu().add(0, R.id.menu_search, 0, "Search");
        // AppEnvironment.configureMenuItem runs only on API 26 or newer; older devices skip it and
        // get just the icon, action view and flags set below.
        if (Build.VERSION.SDK_INT >= 26) {
            AppEnvironment.configureMenuItem(add);
        }
        add.setIcon(R.drawable.ic_search);
        add.setActionView(new SearchView(context));
        // 10 is SHOW_AS_ACTION_ALWAYS (2) plus SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW (8). The icon
        // stays in the toolbar and expands into the SearchView when tapped.
        add.setShowAsAction(10);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-1, ViewUtilsKt.dp(this, 56));
        layoutParams4.addRule(10);
        relativeLayout2.addView(toolbar, layoutParams4);
        // The outer layout becomes root; the inner one is reachable only through the container
        // frame.
        this.root = relativeLayout2;
    }

    @Override // app.ui.ContextOwner
    public Context getContext() {
        return this.context;
    }
}
