/*
 * Routes a click to one of three targets chosen by mode, casting the target to the type that mode
 * needs, so a mismatched pair fails with ClassCastException. Mode 0 switches the toolbar from
 * detail back to list or else acts on the DrawerLayout. Mode 1 forwards a more click from a
 * metadata row. Any other mode builds a two-item popup menu for the selected track.
 */
package app.main;

import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.drawerlayout.widget.DrawerLayout;

import app.dialog.WeakIdMap;
import app.library.ui.TrackMenuClickListener;
import app.library.ui2.MetadataViewHolder;
import app.media.library.Document;
import player.ui.BottomBarController;
import player.ui.ResolvedTrack;
import player.ui.TrackMenuItemListener;
import popup.PopupMenu;
import kotlin.jvm.internal.Intrinsics;
import items.ItemWrapper;

/**
 * Click listener whose [mode] selects the target: 0 the toolbar navigation
 * button, 1 the more button of a [MetadataViewHolder], otherwise the more
 * button of a [BottomBarController].
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public NavigationClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ToolbarController controller = (ToolbarController) target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // In detail mode the button acts as back: showList runs the pending action and
                // restores the list title, icon and search item.
                if (controller.detailShown) {
                    controller.showList();
                } else {
                    DrawerLayout drawer = controller.drawer;
                    View drawerView = drawer.e(8388611);
                    // A null lookup result counts as false, which sends control to the branch that
                    // looks the view up again.
                    boolean isOpen = drawerView != null ? DrawerLayout.m(drawerView) : false;
                    if (isOpen) {
                        drawer.c();
                    } else {
                        View drawerViewToOpen = drawer.e(8388611);
                        // A missing view for this gravity is an error here, not a no-op, so a
                        // layout without that drawer fails on the first tap.
                        if (drawerViewToOpen == null) {
                            throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.j(8388611));
                        }

                        drawer.n(drawerViewToOpen);
                    }
                }
                break;
            }
            case 1: {
                MetadataViewHolder holder = (MetadataViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Nothing happens until the holder has a handle with a non-null value; getHandle
                // is read again for each check.
                if (holder.getHandle() != null) {
                    WeakIdMap.Handle thisHandle = holder.getHandle();
                    Intrinsics.checkNotNull(thisHandle);
                    if (thisHandle.value != null) {
                        WeakIdMap.Handle<ItemWrapper<Document>> handle = holder.getHandle();
                        holder.actions.onMoreClick(holder.moreButton, handle);
                    }
                }
                break;
            }
            default: {
                BottomBarController controller = (BottomBarController) target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // The track is read once at click time, so both menu items act on the track that
                // was selected when the menu was built, even if the selection changes later.
                ResolvedTrack track = controller.selectedTrack;
                if (track != null) {
                    PopupMenu popupMenu = new PopupMenu(controller.moreButton.getContext(), controller.moreButton);
                    MenuBuilder menu = popupMenu.a;
                    Intrinsics.checkNotNullExpressionValue(menu, "popup.menu");
                    MenuItemImpl addToPlaylist = (MenuItemImpl) menu.add(R.string.playback_add_to_playlist);
                    TrackMenuItemListener addToPlaylistListener = new TrackMenuItemListener(controller, track);
                    // Each item gets its own listener, both holding the controller and the same
                    // track.
                    addToPlaylist.p = addToPlaylistListener;
                    MenuItemImpl addToQueue = (MenuItemImpl) menu.add(R.string.playback_add_to_queue);
                    TrackMenuClickListener addToQueueListener = new TrackMenuClickListener(1, controller, track);
                    addToQueue.p = addToQueueListener;
                    MenuPopupHelper helper = popupMenu.c;
                    // The popup is shown only when helper.b() returns false, and a null helper.f
                    // then aborts with IllegalStateException instead of showing anything.
                    if (!helper.b()) {
                        if (helper.f == null) {
                            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                        }
                        helper.d(0, 0, false, false);
                    }
                }
                break;
            }
        }
    }
}
