package app.base;

import app.consent.SignUpPage;
import app.parcel.StringUtil;
import permissions.PermissionPresenter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;

/**
 * Keeps the tab layout in step with the pager's adapter by rebuilding every tab on each change.
 */
public final class TabLayoutMediator {
    public boolean attached;
    public final OnConfigureTabCallback configureTabCallback;
    public RecyclerView.e_2<?> adapter;
    public final b_2 tabLayout;
    public final ViewPager2 viewPager;

    public interface OnConfigureTabCallback {
    }

    /**
     * Every adapter notification rebuilds all tabs, whatever range it names.
     */
    public final class PagerAdapterObserver extends RecyclerView.g_2 {
        @Override
        public final void a() {
            populateTabs();
        }

        @Override
        public final void b() {
            populateTabs();
        }

        @Override
        public final void c(int positionStart) {
            populateTabs();
        }

        @Override
        public final void d(int positionStart, int itemCount) {
            populateTabs();
        }

        @Override
        public final void e(int positionStart, int itemCount) {
            populateTabs();
        }
    }

    public static final class TabLayoutPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        /**
         * Held weakly so this callback does not keep the tab layout alive.
         */
        public final WeakReference<b_2> tabLayoutRef;
        public int previousScrollState;
        public int scrollState;

        public TabLayoutPageChangeCallback(b_2 tabLayout) {
            tabLayoutRef = new WeakReference<>(tabLayout);
            scrollState = 0;
            previousScrollState = 0;
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
            // The previous state is kept because the flags below depend on the transition, not
            // just the current state.
            previousScrollState = scrollState;
            scrollState = state;
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            final b_2 tabLayout = tabLayoutRef.get();
            if (tabLayout != null) {
                final int state = scrollState;
                // While the state is 2, text follows only if the previous state was 1, and the
                // indicator only if it was not 0.
                final boolean updateText = state != 2 || previousScrollState == 1;
                final boolean updateIndicator = state != 2 || previousScrollState != 0;
                tabLayout.k(position, positionOffset, updateText, updateIndicator);
            }
        }

        @Override
        public final void onPageSelected(int position) {
            final b_2 tabLayout = tabLayoutRef.get();
            // Skipped when the tab is already selected, or when the pager has more pages than
            // there are tabs.
            if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
                final int state = scrollState;
                final boolean updateIndicator = state == 0 || (state == 2 && previousScrollState == 0);
                tabLayout.j(tabLayout.g(position), updateIndicator);
            }
        }
    }

    public static final class ViewPagerTabSelectedListener implements b_2.d_2 {
        public final ViewPager2 viewPager;
        public final boolean smoothScroll;

        public ViewPagerTabSelectedListener(ViewPager2 viewPager, boolean smoothScroll) {
            this.viewPager = viewPager;
            this.smoothScroll = smoothScroll;
        }

        @Override
        public final void a(b_2.f_2 tab) {
            final int position = tab.d;
            // Throws rather than moving the pager while its flag reports fake dragging.
            if (((u0.e_2) viewPager.s.f).m) {
                throw new IllegalStateException("Cannot change current item when ViewPager2 is fake dragging");
            }
            viewPager.b(position, smoothScroll);
        }
    }

    public TabLayoutMediator(b_2 tabLayout, ViewPager2 viewPager, StringUtil onConfigureTabCallback) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.configureTabCallback = onConfigureTabCallback;
    }

    /**
     * Clears all tabs first. With no adapter the tab layout is left empty.
     */
    public final void populateTabs() {
        final b_2 tabLayout = this.tabLayout;
        tabLayout.i();
        final RecyclerView.e_2<?> adapter = this.adapter;
        if (adapter != null) {
            final int itemCount = adapter.c();
            for (int position = 0; position < itemCount; position++) {
                final b_2.f_2 newTab = tabLayout.h();
                // Configure the tab's text and icon from the page definition
                final SignUpPage page = PermissionPresenter.pages[position];
                final int titleRes = page.titleResId;
                final View textParent = newTab.g;
                if (textParent == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                final CharSequence text = textParent.getResources().getText(titleRes);
                // The text becomes the content description only when none is set and the text is
                // non-empty.
                if (TextUtils.isEmpty(newTab.c) && !TextUtils.isEmpty(text)) {
                    newTab.h.setContentDescription(text);
                }
                newTab.b = text;
                final b_2.h_2 textTabView = newTab.h;
                if (textTabView != null) {
                    textTabView.e();
                }
                final View iconParent = newTab.g;
                if (iconParent == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                newTab.a = AppCompatResources.getDrawable(iconParent.getContext(), page.iconResId);
                final b_2 parent = newTab.g;
                if (parent.B_3 == 1 || parent.E_3 == 2) {
                    parent.m(true);
                }
                final b_2.h_2 iconTabView = newTab.h;
                if (iconTabView != null) {
                    iconTabView.e();
                }
                // Tabs are added unselected. Selection is applied once after the loop.
                tabLayout.a(newTab, false);
            }
            if (itemCount > 0) {
                final int lastTabIndex = tabLayout.getTabCount() - 1;
                // Clamped to the last tab: current item 7 with 5 tabs selects tab 4.
                final int currItem = Math.min(viewPager.getCurrentItem(), lastTabIndex);
                if (currItem != tabLayout.getSelectedTabPosition()) {
                    tabLayout.j(tabLayout.g(currItem), true);
                }
            }
        }
    }
}
