/*
 * Drives the side bar of a freshly launched activity under Robolectric and checks what each row
 * does. Every test clicks a row found through MainScreenTest.row. It then reads either the next
 * intent the activity started, from Robolectric's record of started activities, or the list inside
 * the latest dialog Robolectric has seen shown. find walks a dialog's view tree for that list, and
 * click selects one of its items and then calls idle before the test reads state. start and stop
 * give each test its own launch and teardown.
 */
package app;

import static app.MainScreenTest.idle;
import static app.MainScreenTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.galratec.musicplayer.MainActivity;
import com.galratec.musicplayer.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The side bar's store, share and about rows. */
@RunWith(RobolectricTestRunner.class)
public class SideBarTest {
    /**
     * Set anew by start() before each test; Start.launch must return a MainActivity as the
     * launcher, or the cast throws ClassCastException.
     */
    MainActivity activity;

    @Before
    public void start() throws Exception {
        new MainScreenTest().freshProcess();
        activity = (MainActivity) Start.launch();
    }

    /**
     * getNextStartedActivity removes the intent it returns from Robolectric's record, so
     * successive calls give successive starts; with none left it returns null and getDataString
     * throws.
     */
    String nextStartedUri() {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /** The list the latest dialog shows. */
    static ListView list() {
        // Throws NullPointerException if no dialog has been shown in this test, since
        // getLatestDialog then gives null.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Depth-first search that checks the view itself before its children, taken in child order,
     * and returns the first ListView it meets, or null when the tree holds none.
     */
    static ListView find(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(ListView list, int position) {
        // The view argument is null and the id equals the position, so the list's item-click
        // listener sees, for example, position 2 with id 2 for the third row.
        list.performItemClick(null, position, position);
        idle();
    }

    /**
     * Clicks the About row anew on each call, so a second call reads the list of the newly shown
     * dialog and not one an earlier item click may have closed.
     */
    ListView openAbout() {
        row(activity, R.string.about).performClick();
        return list();
    }

    @After
    public void stop() {
        Start.stop();
    }

    @Test
    public void rateAndCrossPromotionRowsOpenStorePages() {
        row(activity, R.string.rate_app).performClick();
        // Built from getPackageName so the check follows whatever application id the build uses.
        assertEquals("market://details?id=" + activity.getPackageName(), nextStartedUri());
        // Each click starts one activity and nextStartedUri consumes it, so these three checks
        // read the three starts in order.
        row(activity, R.string.music_speed_changer).performClick();
        assertEquals("market://details?id=com.example.audio.music.speed.changer", nextStartedUri());
        row(activity, R.string.noise_app).performClick();
        assertEquals("market://details?id=com.example.noise", nextStartedUri());
    }

    @Test
    public void shareRowSharesTheStoreLinkAndClosesTheDrawer() {
        // Opens the drawer first, so the check below shows that sharing closed it.
        MainScreenTest.navigationIcon(activity).performClick();
        row(activity, R.string.share).performClick();
        assertFalse(MainScreenTest.drawerOpen(activity));
        // Sharing goes through a chooser: the outer intent is ACTION_CHOOSER, and the ACTION_SEND
        // intent travels in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Uses contains rather than equals, because the shared text may hold words around the
        // link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
    }

    @Test
    public void aboutDialogOpensMoreAppsAndThePrivacyPolicy() {
        ListView about = openAbout();
        // Without privacy options the About list has three rows: position 0 opens the developer's
        // store page, 1 the privacy policy and 2 the licences.
        assertEquals(3, about.getCount());
        click(about, 0);
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio", nextStartedUri());
        // Reopened, so the test does not depend on the first dialog still showing after its item
        // was clicked.
        click(openAbout(), 1);
        // Only the path and query end are fixed, so the policy's host may be anything.
        assertTrue(nextStartedUri().endsWith("privacy_policy/?android_app_id=" + activity.getPackageName()));
    }

    @Test
    public void licencesAreListedFromTheAssetsAndOpenTheirText() {
        click(openAbout(), 2);
        // Kept so the licences dialog can be told apart from the one its row opens.
        Dialog licences = ShadowDialog.getLatestDialog();
        // One row per licence in the app's assets; adding or removing a licence asset changes this
        // expected count of four.
        assertEquals(4, list().getCount());
        click(list(), 3);
        Dialog details = ShadowDialog.getLatestDialog();
        // The licence text opens in a second dialog that is showing, not in the licences dialog
        // reused.
        assertTrue(details != licences && details.isShowing());
        // Its OK goes back to the licences list.
        ((AlertDialog) details).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After OK the details dialog is no longer showing, and some other dialog is the latest
        // again.
        assertTrue(!details.isShowing() && ShadowDialog.getLatestDialog() != details);
        // That latest dialog lists the four licences again.
        assertEquals(4, list().getCount());
    }

    @Test
    public void privacySettingsAreOfferedOnlyWhenPrivacyOptionsAreRequired() {
        // Before any consent update reports privacy options, About has only its three fixed rows.
        assertEquals(3, openAbout().getCount());
        // What the consent update reports when the user is in a region with privacy options.
        activity.env.consentManager.consentLoader.listener.onPrivacyOptionsRequired(true);
        ListView about = openAbout();
        // The privacy row is added last, at position 3, after the three fixed rows; the adapter's
        // item there is the privacy_settings string itself.
        assertEquals(4, about.getCount());
        assertEquals(activity.getString(R.string.privacy_settings), about.getItemAtPosition(3));
        // The privacy-options form request runs through the consent manager's activity task.
        click(about, 3);
    }

    /** Saved, opened without the media-read permission, is drawn whole (the permission button isn't drawn over its rows) until Back closes it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void savedListIsNotDrawnOverByThePermissionButton() {
        // Looked up before Saved opens, to keep a handle on the permission button while the list
        // covers it.
        View button = activity.findViewById(R.id.confirmPermButton);
        row(activity, R.string.saved).performClick();
        idle();
        // Drawing the button's parent also draws its siblings, so anything that lies over the
        // button appears in the picture.
        View frame = (View) button.getParent();
        // Real pixels come only from the NATIVE graphics mode set on this test; the frame needs a
        // nonzero size, or createBitmap throws.
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        frame.draw(new android.graphics.Canvas(picture));
        // The button still counts as shown, so the check below concerns only what is drawn over
        // it.
        assertTrue(button.isShown());
        // The pixel at the button's centre must be opaque white (0xFFFFFFFF in ARGB_8888), so the
        // button's own drawing does not show there.
        assertEquals(0xFFFFFFFF, picture.getPixel(button.getLeft() + button.getWidth() / 2, button.getTop() + button.getHeight() / 2));
        // Back closes the list, and the permission panel is in view again.
        activity.onBackPressed();
        idle();
        // After Back, overlayLayout must be GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.overlayLayout).getVisibility());
        // Back was used up by closing the list and did not finish the activity.
        assertFalse(activity.isFinishing());
    }
}
