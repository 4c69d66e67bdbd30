/*
 * Keeps the side-bar banner of the owning MainFragment in step with events from the toolbar
 * drawer, where MainFragment registers this listener. Each callback reads owner.sideBarAd afresh
 * and does nothing when it is null. One callback only asks the banner to show, another also raises
 * its pending flag, and the third lowers that flag.
 */
package app.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

import ads.AdBannerController;

/** Keeps the side-bar ad in step with the drawer. */
public final class DrawerStateListener implements DrawerLayout.c_2 {
    @Override
    public void a(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");

        MainFragment fragment = owner;

        AdBannerController bc = fragment.sideBarAd;
        if (bc != null) bc.tryShowBanner();

    }

    @Override
    public void b(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");

        MainFragment fragment = owner;

        AdBannerController bc = fragment.sideBarAd;
        if (bc != null) bc.tryShowBanner();

        // The flag is raised, and an update scheduled, only when pending was false, so a repeated
        // call schedules no second update.
        AdBannerController bc_ = fragment.sideBarAd;
        if (bc_ != null) {
            if (!bc_.pending)
            {
                bc_.pending = true;
                bc_.scheduleUpdate();
            }
        }
    }

    @Override
    public void c(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");

        MainFragment fragment = owner;
        AdBannerController bc_ = fragment.sideBarAd;
        if (bc_ != null) {
            // This mirrors the raise in b: an update is scheduled only when the flag actually goes
            // from true to false.
            if (bc_.pending)
            {
                bc_.pending = false;
                bc_.scheduleUpdate();
            }
        }
    }

    public final MainFragment owner;

    public DrawerStateListener(MainFragment owner) {
        this.owner = owner;
    }
}
