/*
 * Robolectric tests that launch the main activity through Start and drive it as a user would: they
 * click side-bar rows found by their labels, press the toolbar navigation icon, call
 * onBackPressed, and hand picker results back through the shadow activity. freshProcess resets the
 * per-process consent holder and ad clocks before each test, and stop ends the launch after it.
 * The file-opening tests check what the player service last loaded through loadedTrack, which
 * drains every looper and then parses the stored track JSON. The helpers are static so that
 * MonetisationTest can reuse them.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.AdHelper;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.UriPermission;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import app.main.ProgressDialogHelper;
import app.main.ToolbarController;
import player.ui.PlayerBarController;
import android.widget.ImageButton;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.galratec.musicplayer.MainActivity;
import com.galratec.musicplayer.ProxyActivity;
import com.galratec.musicplayer.R;
import core.PermissionsHelper;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Start-up, navigation, permission and file-opening jobs of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Each test is a fresh process: the consent manager and the ad clocks are kept per process. */
    @Before
    public void freshProcess() {
        // Clearing the held instance makes the next launch build a new consent manager instead of
        // reusing one from an earlier test in the same JVM.
        consent.ConsentHolder.instance = null;
        // Starting the house-ad clock now means its gap is counted from the start of the test;
        // tests that want a house ad move it back by 121000 ms.
        AdHelper.lastBuiltinLaunchTime = System.currentTimeMillis();
        // Putting the last ad 61000 ms in the past puts the first interstitial just over a minute
        // after the previous ad, so the first one a test asks for can be shown.
        AdHelper.lastAdShownTime = AdHelper.lastBuiltinLaunchTime - 61000;
    }

    /** The side-bar row whose label is this string. */
    static View row(Activity activity, int title) {
        // Only direct children of the settings list are searched, and each child's itemTitle is
        // compared with the resolved string; the method returns null when no row matches, which is
        // what assertNotNull(row(...)) relies on.
        ViewGroup list = activity.findViewById(R.id.settings_list_container);
        String text = activity.getString(title);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.itemTitle);
            // contentEquals compares against the label's CharSequence as it is, so styled text
            // matches as long as its characters match.
            if (label != null && text.contentEquals(label.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * The first ImageButton child of the toolbar is taken as its navigation icon, or null is
     * returned when the toolbar has none.
     */
    static View navigationIcon(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.mainToolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        return null;
    }

    static boolean drawerOpen(MainActivity activity) {
        // Tests read this only after idle(), so posted drawer work has already run.
        View drawer = activity.env.toolbarController.drawer.e(Gravity.START);
        return DrawerLayout.m(drawer);
    }

    static void idle() {
        // Five passes are made because work run in one pass can post more work; only the main
        // looper is drained here, while loadedTrack drains every looper.
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper();
    }

    @After
    public void stop() {
        // Pairs with the Start.launch call in each test, so no activity or service carries over
        // into the next test.
        Start.stop();
    }

    @Test
    public void opensTheApp() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        assertTrue(activity.findViewById(R.id.mainToolbar).isShown());
        assertNotNull(activity.findViewById(R.id.libraryFragmentContainer));
        assertNotNull(activity.findViewById(R.id.expandingLayout));
        assertNotNull(row(activity, R.string.open));
        // The hardware volume keys must act on the music stream while this screen is up.
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
        // The consent update ran and stored its answer; billing connected and queried purchases.
        assertTrue(activity.getSharedPreferences(activity.getPackageName() + ".AdConsentPreferences", 0)
                .contains("KEY_PRIVACY_OPTIONS_REQUIRED"));
        assertTrue(activity.rootViewPresenter.sideBarViewPresenter.adConsent.purchaseFlow.connected);
        // Consent allows ads, so the ads controller exists.
        assertNotNull(activity.env.consentManager.consentHelper.controller);
    }

    @Test
    public void grantsMediaReadFromThePanel() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        View button = activity.findViewById(R.id.confirmPermButton);
        assertTrue(button.isShown());
        // Robolectric records the permission request but answers nothing, so the test grants the
        // permission on the shadow application and delivers the result itself.
        button.performClick();
        assertEquals(PermissionsHelper.permission(), shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(PermissionsHelper.permission());
        // Request code 101 and grant result 0 (PERMISSION_GRANTED) form the answer the activity
        // waits for; idle() then lets the panel hide and the tabs appear.
        activity.onRequestPermissionsResult(101, new String[]{PermissionsHelper.permission()}, new int[]{0});
        idle();
        assertFalse(button.isShown());
        assertNotNull(activity.findViewById(R.id.tabs));
    }

    @Test
    public void navigationIconTogglesTheDrawerAndBackClosesOneLayerAtATime() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        navigationIcon(activity).performClick();
        idle();
        assertTrue(drawerOpen(activity));
        navigationIcon(activity).performClick();
        idle();
        assertFalse(drawerOpen(activity));
        // Back: first the drawer, then the activity itself.
        navigationIcon(activity).performClick();
        idle();
        activity.onBackPressed();
        idle();
        assertFalse(drawerOpen(activity));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheExpandedPlayerTheDetailAndTheSearchOneAtATime() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        ToolbarController toolbar = activity.env.toolbarController;
        PlayerBarController player = activity.rootViewPresenter.expandedViewPresenter;
        MenuItem search = toolbar.toolbar.getMenu().findItem(R.id.action_search);
        // The layers are opened in the order search, detail, expanded player, and the three back
        // presses below must close them in reverse; the activity is still running after all three
        // because each press was used up by one layer.
        search.expandActionView();
        toolbar.showDetail("Album", null);
        activity.findViewById(R.id.barButtonExpand).performClick();
        idle();
        assertTrue(player.expanded);
        activity.onBackPressed();
        assertFalse(player.expanded);
        assertTrue(toolbar.detailShown);
        activity.onBackPressed();
        assertFalse(toolbar.detailShown);
        assertTrue(search.isActionViewExpanded());
        activity.onBackPressed();
        assertFalse(search.isActionViewExpanded());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void inDetailModeTheNavigationIconGoesBackAndTheSearchItemIsHidden() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        ToolbarController toolbar = activity.env.toolbarController;
        MenuItem search = toolbar.toolbar.getMenu().findItem(R.id.action_search);
        // While the detail is shown, the search item is hidden and the navigation icon leaves the
        // detail instead of opening the drawer; leaving the detail brings the search item back.
        toolbar.showDetail("Album", null);
        assertFalse(search.isVisible());
        navigationIcon(activity).performClick();
        idle();
        assertFalse(toolbar.detailShown);
        assertFalse(drawerOpen(activity));
        assertTrue(search.isVisible());
    }

    /** Runs the app's and the services' queued work, then the track the player service last loaded. */
    static String loadedTrack(Activity activity) {
        // Every looper is idled, not only the main one, so the open request can reach the player
        // service's threads and the service can save its track before the preferences are read.
        for (int i = 0; i < 5; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) shadowOf(looper).idle();
        }
        String track = activity.getSharedPreferences(activity.getPackageName() + ".service.PlayerPreferences", 0)
                .getString("KEY_TRACK", null);
        try {
            // The stored track is JSON whose KEY_SEED object holds key_uri; if nothing is stored,
            // null is returned, which is how tests check that nothing was loaded.
            return track == null ? null : new JSONObject(track).getJSONObject("KEY_SEED").getString("key_uri");
        } catch (JSONException e) {
            // Malformed JSON fails the test and carries the raw stored text in the failure
            // message.
            throw new AssertionError(track, e);
        }
    }

    /** The side bar's Open, whose picker hands back the document with read access; returns the picker's request. */
    static Intent open(Activity activity, Uri document) {
        row(activity, R.string.open).performClick();
        // getNextStartedActivityForResult removes the intent it returns, so a later call in the
        // same test sees only pickers started after this one.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The result carries FLAG_GRANT_READ_URI_PERMISSION the way a document picker does, so the
        // app can take and persist a read grant for the URI.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(document).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        return picker;
    }

    @Test
    public void opensADocumentInPlace() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        Uri document = Uri.parse("content://com.example.documents/document/song.mp3");
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open(activity, document).getAction());
        // A document opened in place is played from its own URI: the loaded track is the content
        // URI string, unchanged, and no copy is made.
        assertEquals(document.toString(), loadedTrack(activity));
    }

    /** Opens the named documents in turn; returns the names whose read grants the app still holds, sorted. */
    static List<String> grantsAfterOpening(String... names) throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        for (String name : names) {
            open(activity, Uri.parse("content://com.example.documents/document/" + name));
            // Draining the loopers after each open makes the service handle one document before
            // the next one is picked, so grants are taken and released in order.
            loadedTrack(activity);
        }
        List<String> kept = new ArrayList<>();
        for (UriPermission p : activity.getContentResolver().getPersistedUriPermissions()) {
            // Only the last path segment ("a", "b", ...) is kept, and the list is sorted, so the
            // order of getPersistedUriPermissions does not affect the result.
            kept.add(p.getUri().getLastPathSegment());
        }
        Collections.sort(kept);
        return kept;
    }

    @Test
    public void openingAThirdDocumentGivesBackTheGrantOfTheFirst() throws Exception {
        // After three different documents are opened, the first one's grant has been released and
        // only b and c still hold one.
        assertEquals(Arrays.asList("b", "c"), grantsAfterOpening("a", "b", "c"));
    }

    /** A document opened twice in a row holds one slot, so opening another keeps its grant. */
    @Test
    public void reopeningTheSameDocumentKeepsItsGrant() throws Exception {
        // Tracing "a", "a", "b": the repeated "a" does not take a second slot, so opening "b" does
        // not push "a" out.
        assertEquals(Arrays.asList("a", "b"), grantsAfterOpening("a", "a", "b"));
    }

    @Test
    public void importsACopyOfAFile() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        File source = new File(activity.getCacheDir(), "picked.mp3");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // Four known bytes make it possible to check the length of the copy afterwards.
            out.write(new byte[]{1, 2, 3, 4});
        }
        row(activity, R.string.import_1).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Import uses ACTION_GET_CONTENT, while Open uses ACTION_OPEN_DOCUMENT; the import reads
        // the file once and plays its own copy.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        // The first import in a fresh files directory is written as imported/file_0, and that
        // copy's file URI is what the service loads, not the source's URI.
        File copy = new File(activity.getFilesDir(), "imported/file_0");
        assertEquals(Uri.fromFile(copy).toString(), loadedTrack(activity));
        assertEquals(4, copy.length());
    }

    /** An import picked while another still copies gets nothing, and the running import's file stays. */
    @Test
    public void anImportPickedWhileAnotherRunsKeepsTheRunningOnesFile() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        // file_0 is created beforehand to stand for the running import's output, so the test can
        // check that the second import neither overwrites nor deletes it.
        File running = new File(activity.getFilesDir(), "imported/file_0");
        running.getParentFile().mkdirs();
        assertTrue(running.createNewFile());
        // A non-null active session makes the app see an import already in progress; the finally
        // block clears this static so later tests do not see it.
        ProgressDialogHelper.activeSession = new ProgressDialogHelper.ProgressSession();
        try {
            row(activity, R.string.import_1).performClick();
            Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "second.mp3"))));
            assertNull(loadedTrack(activity));
            assertTrue(running.exists());
        } finally {
            ProgressDialogHelper.activeSession = null;
        }
    }

    @Test
    public void anImportThatCannotReadItsSourceSaysSo() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        row(activity, R.string.import_1).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "gone.mp3"))));
        assertNull(loadedTrack(activity));
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledPickersOpenAndImportNothing() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        for (int title : new int[]{R.string.open, R.string.import_1}) {
            row(activity, title).performClick();
            Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
            // Both pickers are answered with RESULT_CANCELED and null data, which must load no
            // track and create no imported file.
            shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        }
        assertNull(loadedTrack(activity));
        assertFalse(new File(activity.getFilesDir(), "imported/file_0").exists());
    }

    @Test
    public void viewIntentOfAnAudioFileLeadsToTheImportOpenChoice() throws Exception {
        Uri shared = Uri.parse("content://com.example.files/shared.mp3");
        // ProxyActivity takes the ACTION_VIEW intent for the audio file, starts MainActivity and
        // finishes itself; MainActivity then offers a two-item choice in which item 1 opens the
        // file in place, so the loaded track is the shared URI itself.
        ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(shared, "audio/mpeg")).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(proxy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(proxy.isFinishing());
        MainActivity activity = (MainActivity) Start.launch();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, choice.getListView().getAdapter().getCount());
        shadowOf(choice).clickOnItem(1);
        assertEquals(shared.toString(), loadedTrack(activity));
    }

    @Test
    public void viewIntentImportChoiceCopiesTheFileAndAsksNoReviewOverTheDialog() throws Exception {
        // The application context is used because no activity exists yet; three bytes are written
        // so the length of the copy can be checked.
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.mp3");
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write(new byte[]{1, 2, 3});
        }
        Robolectric.buildActivity(ProxyActivity.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(source), "audio/mpeg")).setup();
        MainActivity activity = (MainActivity) Start.launch();
        // The review schedule is not touched while the choice dialog is up.
        assertFalse(activity.getSharedPreferences(activity.getPackageName() + ".InAppReview", 0).contains("KEY_NEXT"));
        // Item 0 of the choice is import, so the loaded track is the copy at imported/file_0
        // rather than the shared file.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        File copy = new File(activity.getFilesDir(), "imported/file_0");
        assertEquals(Uri.fromFile(copy).toString(), loadedTrack(activity));
        assertEquals(3, copy.length());
    }

    /** Opening a file that isn't audio shows the engine-failure snackbar once, and the app keeps running. */
    @Test
    public void openingAFileThatIsNotAudioShowsTheEngineFailure() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        // A seed of 19 gives the same 8192 random bytes on every run, so the file's content is
        // repeatable.
        byte[] noise = new byte[8192];
        new java.util.Random(19).nextBytes(noise);
        File file = new File(activity.getCacheDir(), "noise.flac");
        java.nio.file.Files.write(file.toPath(), noise);
        open(activity, Uri.fromFile(file));
        ArrayList<View> shown = new ArrayList<>();
        // Until the engine's failure reaches the window, then once more: it is shown once.
        for (int seen = 0, i = 0; seen < 2 && i < 500; i++, Thread.sleep(20)) {
            loadedTrack(activity);
            shown.clear();
            activity.getWindow().getDecorView().findViewsWithText(shown, activity.getString(R.string.audio_engine_failure), View.FIND_VIEWS_WITH_TEXT);
            seen += shown.isEmpty() ? 0 : 1;
        }
        // seen counts passes, not views; shown holds the views from the last pass only, and
        // exactly one view there means the snackbar was not added twice.
        assertEquals(1, shown.size());
        assertFalse(activity.isFinishing());
    }
}
