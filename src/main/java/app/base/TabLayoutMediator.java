/*
 * Keeps a TabLayout and a ViewPager2 in step. PagerAdapterObserver rebuilds every tab on each
 * adapter notification, TabLayoutPageChangeCallback carries pager scrolls and page selection into
 * the tab strip, and ViewPagerTabSelectedListener passes tab taps back to the pager. populateTabs
 * builds one tab per adapter item, taking each title and icon from PermissionPresenter.pages, and
 * then reselects the pager's current page.
 */
package app.base;

import app.consent.SignUpPage;
import app.parcel.StringUtil;
import permissions.PermissionPresenter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutMediator {
    public boolean attached;
    public final OnConfigureTabCallback configureTabCallback;
    public RecyclerView.e_2<?> adapter;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public interface OnConfigureTabCallback {
    }

    /**
     * Every callback, whatever its arguments, rebuilds the whole tab set through populateTabs.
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
         * Held weakly so a registered callback does not keep the TabLayout alive after it is gone.
         */
        public final WeakReference<TabLayout> tabLayoutRef;
        public int previousScrollState;
        public int scrollState;

        public TabLayoutPageChangeCallback(TabLayout tabLayout) {
            tabLayoutRef = new WeakReference<>(tabLayout);
            scrollState = 0;
            previousScrollState = 0;
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
            // Keeping the prior state lets the handlers below tell a settle that follows a user
            // drag from one that starts straight from idle.
            previousScrollState = scrollState;
            scrollState = state;
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            final TabLayout tabLayout = tabLayoutRef.get();
            if (tabLayout != null) {
                final int state = scrollState;
                // Scroll states follow ViewPager2: 0 idle, 1 dragging, 2 settling. While settling,
                // tab text follows only after a drag, and the indicator is held back only when
                // settling began from idle, as with a programmatic page change.
                final boolean updateText = state != 2 || previousScrollState == 1;
                final boolean updateIndicator = state != 2 || previousScrollState != 0;
                tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
            }
        }

        @Override
        public final void onPageSelected(int position) {
            final TabLayout tabLayout = tabLayoutRef.get();
            // Skips reselecting the tab that is already selected and any position past the last
            // tab.
            if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
                final int state = scrollState;
                // The indicator is moved directly only when idle or when settling started from
                // idle; during a drag the scroll callbacks already move it.
                final boolean updateIndicator = state == 0 || (state == 2 && previousScrollState == 0);
                tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator);
            }
        }
    }

    public static final class ViewPagerTabSelectedListener implements TabLayout.OnTabSelectedListener {
        public final ViewPager2 viewPager;
        public final boolean smoothScroll;

        public ViewPagerTabSelectedListener(ViewPager2 viewPager, boolean smoothScroll) {
            this.viewPager = viewPager;
            this.smoothScroll = smoothScroll;
        }

        @Override
        public final void onTabSelected(TabLayout.Tab tab) {
            final int position = tab.position;
            // Throws instead of moving the pager when this check holds; otherwise the tab's
            // position and the smoothScroll flag go to the pager.
            if (((u0.e_2) viewPager.s.f).m) {
                throw new IllegalStateException("Cannot change current item when ViewPager2 is fake dragging");
            }
            viewPager.b(position, smoothScroll);
        }
    }

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, StringUtil onConfigureTabCallback) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.configureTabCallback = onConfigureTabCallback;
    }

    public final void populateTabs() {
        final TabLayout tabLayout = this.tabLayout;
        // Clearing first means repeated adapter notifications replace the tabs rather than
        // appending duplicates; with no adapter the strip stays empty.
        tabLayout.removeAllTabs();
        final RecyclerView.e_2<?> adapter = this.adapter;
        if (adapter != null) {
            final int itemCount = adapter.c();
            for (int position = 0; position < itemCount; position++) {
                final TabLayout.Tab newTab = tabLayout.newTab();
                // Configure the tab's text and icon from the page definition
                final SignUpPage page = PermissionPresenter.pages[position];
                final int titleRes = page.titleResId;
                final View textParent = newTab.parent;
                if (textParent == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                final CharSequence text = textParent.getResources().getText(titleRes);
                // The title becomes the content description only when none is set and the title is
                // not empty.
                if (TextUtils.isEmpty(newTab.contentDesc) && !TextUtils.isEmpty(text)) {
                    newTab.view.setContentDescription(text);
                }
                newTab.text = text;
                final TabLayout.TabView textTabView = newTab.view;
                if (textTabView != null) {
                    textTabView.update();
                }
                final View iconParent = newTab.parent;
                if (iconParent == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                newTab.icon = AppCompatResources.getDrawable(iconParent.getContext(), page.iconResId);
                final TabLayout parent = newTab.parent;
                // With these gravity or mode values all tab views are refreshed, since a new icon
                // can change the space a tab needs.
                if (parent.tabGravity == 1 || parent.mode == 2) {
                    parent.updateTabViews(true);
                }
                final TabLayout.TabView iconTabView = newTab.view;
                if (iconTabView != null) {
                    iconTabView.update();
                }
                // Added unselected; selection is settled once after the loop.
                tabLayout.addTab(newTab, false);
            }
            if (itemCount > 0) {
                final int lastTabIndex = tabLayout.getTabCount() - 1;
                // Clamps to the last tab, e.g. a pager on item 5 with 3 tabs selects tab 2; the
                // itemCount guard avoids asking for tab -1 when the adapter is empty.
                final int currItem = Math.min(viewPager.getCurrentItem(), lastTabIndex);
                if (currItem != tabLayout.getSelectedTabPosition()) {
                    tabLayout.selectTab(tabLayout.getTabAt(currItem), true);
                }
            }
        }
    }
}
