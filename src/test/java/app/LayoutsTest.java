/*
 * Robolectric checks that each layout inflates under AppTheme and holds views of the expected
 * classes, at the nesting the tests walk. has asserts that an id is found under a root and is an
 * instance of every listed class, then returns the view so calls can chain into nested parts.
 * Several layouts and one view id are given as raw resource numbers instead of R names. Those
 * tests pass only while the numbers still name resources with those contents.
 */
package app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.galratec.musicplayer.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import player.ui.BarProgressView;

/** Each layout, inflated by the id the code uses, holds the views the code looks up, of the classes it casts them to. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * Wrapping the application in AppTheme gives the inflated views the theme attributes they
     * read.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private View inflate(int layout) {
        // A parent with attachToRoot false lets the root's layout parameters be built while the
        // view stays detached.
        return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
    }

    /** The view with this id under root, checked to be of each given class. */
    private static View has(View root, int id, Class<?>... classes) {
        View view = root.findViewById(id);
        // The failure message is the id's entry name, so a missing view is named.
        assertNotNull(root.getResources().getResourceEntryName(id), view);
        // Every listed class must match; seekSlider below passes two classes to require both.
        for (Class<?> c : classes) {
            assertTrue(view.getClass().getName() + " is no " + c.getName(), c.isInstance(view));
        }
        return view;
    }

    @Test
    public void mainActivityHasToolbarLibraryPlayerBarAndSideBar() {
        View root = inflate(0x7f0b0038);
        assertTrue(root.getId() == R.id.mainActivityRoot && root instanceof ViewGroup);
        has(root, R.id.main_content_container, FrameLayout.class);
        // mainContentLayout only has to exist, with any class.
        has(root, R.id.mainContentLayout);
        // The search item's action view must be the AppCompat SearchView, not the platform one.
        Menu menu = ((Toolbar) has(root, R.id.mainToolbar, Toolbar.class)).getMenu();
        assertTrue(menu.findItem(R.id.action_search).getActionView() instanceof SearchView);
        // navView must sit inside mainDrawerLayout. It is looked up again below from the root for
        // its own children.
        has(has(root, R.id.mainDrawerLayout, DrawerLayout.class), R.id.navView);
        View library = has(root, R.id.libraryFragmentContainer);
        has(library, R.id.overlayLayout, FrameLayout.class);
        // confirmPermButton is found inside libraryFragmentContainer and may be of any class.
        has(library, R.id.confirmPermButton);
        View nav = has(root, R.id.navView);
        has(nav, R.id.settings_list_container, LinearLayout.class);
        has(nav, R.id.nativeAdViewSideBar, FrameLayout.class);

        // Player bar views are looked up under expandingLayout and its barUpper and bottomBar
        // parts, so each must stay nested there.
        View bar = has(root, R.id.expandingLayout, ViewGroup.class);
        View upper = has(bar, R.id.barUpper);
        has(upper, R.id.barTrackImage, AppCompatImageView.class);
        has(upper, R.id.barTrackTitle, TextView.class);
        has(upper, R.id.barTrackSubTitle, TextView.class);
        has(upper, R.id.barTrackLoadingText, TextView.class);
        has(upper, R.id.barButtonPlay, MaterialButton.class);
        has(upper, R.id.barTrackProgressBar, ProgressBar.class);
        has(upper, R.id.barTrackProgressView, BarProgressView.class);
        has(bar, R.id.barButtonExpand, MaterialButton.class);
        has(bar, R.id.barExpandedLayout);
        View bottom = has(bar, R.id.bottomBar);
        for (int id : new int[] {R.id.bottomBarButtonPlay, R.id.bottomBarButtonListPlayMode,
                R.id.bottomBarButtonPrevious, R.id.bottomBarButtonNext, R.id.bottomBarButtonMore}) {
            has(bottom, id, MaterialButton.class);
        }
        View seek = has(bar, R.id.inc_seek_bar);
        // The seek slider must be an instance of both the app's slider.Slider and the Material
        // Slider.
        has(seek, R.id.seekSlider, slider.Slider.class, com.google.android.material.slider.Slider.class);
        has(seek, R.id.timestampTextView, TextView.class);
        has(seek, R.id.durationTextView, TextView.class);
        has(bar, R.id.innerEffectsLayout, LinearLayout.class);
    }

    @Test
    public void numberedRowsAndLists() {
        // Here the view id is a raw number as well; only its RecyclerView class is checked.
        has(inflate(0x7f0b0037), 0x7f080128, RecyclerView.class);
        View item = inflate(0x7f0b003b);
        has(item, R.id.itemTitle, TextView.class);
        has(item, R.id.itemIcon, ImageView.class);
        // promoIcon must also start hidden, GONE rather than INVISIBLE.
        assertTrue(has(item, R.id.promoIcon, ImageView.class).getVisibility() == View.GONE);
        has(inflate(0x7f0b003c), R.id.itemTitle, TextView.class);
        // Inflated only to show it inflates without throwing; no views are checked.
        inflate(0x7f0b006e);
        View metadata = inflate(0x7f0b003d);
        has(metadata, R.id.metadataName, TextView.class);
        has(metadata, R.id.metadataImage, AppCompatImageView.class);
        has(metadata, R.id.metadataMore, ImageButton.class);
        View saved = inflate(0x7f0b006a);
        has(saved, R.id.savedTrackTitle, TextView.class);
        has(saved, R.id.savedTrackSubTitle, TextView.class);
        has(saved, R.id.savedTrackImage, AppCompatImageView.class);
        has(saved, R.id.savedTrackMore, ImageButton.class);
        has(saved, R.id.savedTrackProgressBar, ProgressBar.class);
        View song = inflate(R.layout.item_song);
        has(song, R.id.songTitle, TextView.class);
        has(song, R.id.songSubTitle, TextView.class);
        has(song, R.id.songImage, AppCompatImageView.class);
        has(song, R.id.songMore, ImageButton.class);
    }

    @Test
    public void namedLayouts() {
        // The overlay and native ad layouts are checked at their roots too: RelativeLayout and
        // NativeAdView.
        View overlay = inflate(R.layout.overlay_layout);
        assertTrue(overlay instanceof RelativeLayout);
        has(overlay, R.id.searchFrame, FrameLayout.class);

        View ad = inflate(R.layout.ad_mob_native);
        assertTrue(ad instanceof NativeAdView);
        // Headline, body and advertiser only need to be TextViews; the call to action must be a
        // Button.
        for (int id : new int[] {R.id.ad_headline, R.id.ad_body, R.id.ad_advertiser}) {
            has(ad, id, TextView.class);
        }
        has(ad, R.id.ad_app_icon, ImageView.class);
        has(ad, R.id.ad_media, MediaView.class);
        has(ad, R.id.ad_call_to_action, Button.class);

        // The export dialog's clear button background and info field are only required to exist,
        // with any class.
        View export = inflate(R.layout.app_dialog_export);
        has(export, R.id.export_dialog_formats, RadioGroup.class);
        has(export, R.id.export_dialog_normalize, MaterialCheckBox.class);
        has(export, R.id.export_dialog_fname, EditText.class);
        has(export, R.id.clear_filename_button, AppCompatImageView.class);
        has(export, R.id.clear_filename_button_background);
        has(export, R.id.exttInfoField);

        // The time dialog needs all three pickers, the ones the loop range tests set.
        View time = inflate(R.layout.dialog_edit_time);
        for (int id : new int[] {R.id.minutesPicker, R.id.secondsPicker, R.id.msPicker}) {
            has(time, id, NumberPicker.class);
        }
        View iconItem = inflate(R.layout.dialog_single_icon_item);
        has(iconItem, R.id.context_menu_item_title, TextView.class);
        has(iconItem, R.id.context_menu_item_image, ImageView.class);
        View playlist = inflate(R.layout.dlg_newplaylist);
        has(playlist, R.id.volumes, RadioGroup.class);
        has(playlist, R.id.plname, EditText.class);
        View license = inflate(R.layout.layout_dialog_license_details);
        for (int id : new int[] {R.id.licenseName, R.id.licenseWebsite, R.id.licenseInfo,
                R.id.licenseDevs, R.id.licenseNameNote, R.id.licenseInfoNote}) {
            has(license, id, TextView.class);
        }
        // countdownButton must be a MaterialButton, while actionButton only needs to be a Button.
        View builtinAd = inflate(R.layout.mw_activity_builtin_ad);
        has(builtinAd, R.id.adIcon, ImageView.class);
        has(builtinAd, R.id.actionButton, Button.class);
        has(builtinAd, R.id.textTitle, TextView.class);
        has(builtinAd, R.id.textSubtitle, TextView.class);
        has(builtinAd, R.id.countdownButton, MaterialButton.class);
    }
}
