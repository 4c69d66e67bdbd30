/*
 * Drives the launched app under Robolectric through its library tabs, collection details, playlist
 * editing, search, the audio service's Binder listing calls, and its playback notification and
 * media session. start() grants audio read permission, launches the app and adds two songs through
 * the provider behind the media authority, keeping their ids in alpha and beta for later
 * assertions. The songs differ in album, artist and genre. Views are found by their shown text
 * with find and row, and every UI action is followed by idle so queued work settles before
 * anything is checked. Outcomes are read back from the content resolver, from the player's saved
 * preferences through playerSeed, or from the service reached through its notification's pending
 * intent.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.Toolbar;
import android.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import com.galratec.musicplayer.R;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.media.session.MediaSession;
import X2.NotificationController;
import android.content.ComponentName;
import app.audio.aidl.CollectionTrackItemCallback;
import app.media.library.ItemData;
import app.media.library.PlaylistInfo;
import app.audio.service.IAudioService;
import app.audio.service.IAudioServiceCollectionMetadataCountCallback;
import app.audio.service.IAudioServiceCollectionMetadataItemCallback;
import app.audio.service.IAudioServiceCollectionTrackCountCallback;
import app.service.connector.BaseServiceConnection;
import com.galratec.musicplayer.MainActivity;
import com.galratec.musicplayer.audioservice.AudioService;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.testing.MediaStoreStandIn;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The library, playlist and service-facing jobs, run from the started app. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by start; songs are added to the library through it.
     */
    MediaStoreStandIn store;
    /**
     * Row ids that store.addAudio returned for the two seeded songs; assertions compare the
     * player's saved track id against them.
     */
    long alpha, beta;
    /**
     * Kept by start so the quit-and-return case can drive the activity's lifecycle through
     * Instrumentation.
     */
    Activity main;

    /** Starts the app with read permission and two songs in the media library. */
    Activity start() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        Activity activity = main = Start.launch();
        // getLocalContentProvider hands back the provider object in this process, and the cast
        // requires it to be MediaStoreStandIn; try-with-resources releases the client, while the
        // provider reference stays usable afterwards.
        try (android.content.ContentProviderClient client = app.getContentResolver().acquireContentProviderClient("media")) {
            store = (MediaStoreStandIn) client.getLocalContentProvider();
        }
        alpha = store.addAudio(wav("a.wav"), "Alpha Song", "Ann", "First Album", "Rock", 1000);
        beta = store.addAudio(wav("b.wav"), "Beta Song", "Bob", "Second Album", "Jazz", 1000);
        // Lets the main thread process whatever the inserts queued before the caller starts
        // clicking.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** A one-second silent 16-bit mono WAV. */
    File wav(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        // At 8000 samples per second and 2 bytes per 16-bit sample, one second of audio is 16000
        // data bytes.
        int rate = 8000, bytes = rate * 2;
        // 44 header bytes plus the samples; WAV stores its integers little-endian, and the sample
        // bytes are left at the buffer's zeros, which is silence.
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + bytes).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // The RIFF size field counts everything after its own 8 bytes, so it is 36 header bytes
        // plus the data: 36 + 16000 = 16036 here.
        b.put("RIFF".getBytes()).putInt(36 + bytes).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(bytes);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The whole backing array is written, including the zeroed data area after the header.
            out.write(b.array());
        }
        return file;
    }

    /** The shown view whose text is this, or null. */
    static TextView find(View view, String text) {
        // Only views that are shown match, so hidden copies of the same text elsewhere in the tree
        // are skipped; contentEquals compares characters, so styled text still matches.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first in child order: the first matching descendant wins.
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that holds this view. */
    static View row(View view) {
        while (!(view.getParent().getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // The loop walks up until the grandparent is the RecyclerView, so the returned view is the
        // one directly inside a list item view, and the starting view must sit inside a
        // RecyclerView.
        return view;
    }

    /** Lets the main looper and the app's worker threads finish what they were given. */
    static void idle() {
        for (int i = 0; i < 10; i++) {
            // Each pass runs main-looper tasks due within 50 ms of simulated time, and the real
            // sleep gives background threads time to post their results back; ten passes allow
            // about 200 ms of real time.
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Turned into a test failure rather than swallowed, since a lost interrupt would
                // leave the worker threads' results unchecked.
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks the library tab with this title. */
    static void tab(Activity activity, String title) {
        ((View) find(activity.findViewById(R.id.tabs), title).getParent()).performClick();
        // Clicks the parent of the label, since the label's parent is what receives the tab click.
        idle();
    }

    /** Picks the item with this title in the latest popup menu. */
    static void menu(String title) {
        // Only the most recently shown popup is searched, so the caller must have just opened the
        // menu.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (title.contentEquals(item.getTitle())) {
                // Calls the popup's listener directly with the matching item, which is what a tap
                // on that item would deliver.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                idle();
                return;
            }
        }
        // A missing entry fails the test with its title rather than doing nothing.
        throw new AssertionError("no menu item " + title);
    }

    long count(Uri uri) {
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            // Counts every row the URI returns, with no projection or selection.
            return c.getCount();
        }
    }

    @After
    public void stop() {
        // Each test launches the app anew through start or Start.launch and ends through
        // Start.stop.
        Start.stop();
    }

    @Test
    public void b1TabsShowTheLibrary() throws Exception {
        Activity a = start();
        // The playlist is inserted before the Playlists tab is opened, so this checks the first
        // load of that tab.
        app.getContentResolver().insert(Playlists, values("name", "Road Trip"));
        idle();
        tab(a, "Playlists");
        assertNotNull(find(a.getWindow().getDecorView(), "Road Trip"));
        tab(a, "Albums");
        // Each name comes from a different seeded song (album of alpha, artist and genre of beta),
        // so each tab is shown listing its own kind of entry.
        assertNotNull(find(a.getWindow().getDecorView(), "First Album"));
        tab(a, "Artists");
        assertNotNull(find(a.getWindow().getDecorView(), "Bob"));
        tab(a, "Genres");
        assertNotNull(find(a.getWindow().getDecorView(), "Jazz"));
    }

    /** A playlist added while its tab is shown appears without leaving the tab. */
    @Test
    public void b1ListRefreshesOnMediaStoreChange() throws Exception {
        Activity a = start();
        tab(a, "Playlists");
        // Inserted after the tab is already shown, so only a reload triggered by the change can
        // make the name appear.
        app.getContentResolver().insert(Playlists, values("name", "Late Mix"));
        idle();
        assertNotNull(find(a.getWindow().getDecorView(), "Late Mix"));
    }

    static final Uri Playlists = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;

    static ContentValues values(String key, Object value) {
        ContentValues v = new ContentValues();
        // Every value is stored as a string, so a track id goes into audio_id as text such as
        // "12".
        v.put(key, String.valueOf(value));
        return v;
    }

    @Test
    public void c1CreatePlaylist() throws Exception {
        Activity a = start();
        // "Create playlist" is a list row on the screen shown right after start, not a menu entry.
        row(find(a.getWindow().getDecorView(), "Create playlist")).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.plname)).setText("Mix");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // start adds no playlists, so the first row is the one the dialog created.
        try (Cursor c = app.getContentResolver().query(Playlists, new String[]{"name"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Mix", c.getString(0));
        }
    }

    @Test
    public void c2DeletePlaylist() throws Exception {
        Activity a = start();
        app.getContentResolver().insert(Playlists, values("name", "Old"));
        idle();
        tab(a, "Playlists");
        View more = row(find(a.getWindow().getDecorView(), "Old")).findViewById(R.id.metadataMore);
        more.performClick();
        menu("Delete");
        // "Old" was the only playlist, so a count of zero shows the menu's Delete removed it.
        assertEquals(0, count(Playlists));
    }
    /** The UI bound both services, and a listing call returns MediaStore rows through the Binder interfaces. */
    @Test
    public void servicesBoundAndListingCallsReturnMediaStoreRows() throws Exception {
        ((MainActivity) start()).env.getLoader();
        // Lets the binds that the loader call started complete before the connections are
        // inspected.
        idle();
        List<String> bound = new ArrayList<>();
        for (ServiceConnection c : shadowOf(app).getBoundServiceConnections()) {
            // Only the app's own BaseServiceConnection instances that report bound are counted, so
            // the test's own connection below is not among them.
            if (c instanceof BaseServiceConnection && ((BaseServiceConnection<?, ?, ?>) c).bound) bound.add(c.getClass().getSimpleName());
        }
        assertEquals(2, bound.size());
        IBinder[] binder = new IBinder[1];
        // A separate connection just to get the service's binder; flags 0 means it does not create
        // the service, which is already running.
        app.bindService(new Intent(app, AudioService.class), new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder service) { binder[0] = service; }
            public void onServiceDisconnected(ComponentName name) { }
        }, 0);
        idle();
        // The proxy is built empty and its remote set by hand, so every call below goes through
        // the Binder interface.
        IAudioService.Stub.Proxy service = new IAudioService.Stub.Proxy();
        service.remote = binder[0];
        List<String> rows = new ArrayList<>();
        // Replies arrive through callbacks, so each records a tagged string and the results are
        // checked together after idle.
        service.queryMetadataCount(3, new IAudioServiceCollectionMetadataCountCallback.Stub() {
            public void onMetadataCount(int type, int count) { rows.add(type + ":" + count); }
        });
        service.queryMetadataItem(3, 1, new IAudioServiceCollectionMetadataItemCallback.Stub() {
            public void onMetadataItemChanged(int type, int position) { rows.add("none"); }
            public void onMetadataItem(int type, int position, int itemType, long id, String name) { rows.add(name); }
        });
        service.queryTrackCount(1, 0, new IAudioServiceCollectionTrackCountCallback.Stub() {
            public void onTrackCount(int type, long id, int count) { rows.add("songs:" + count); }
        });
        service.queryTrackItem(1, 0, 0, new CollectionTrackItemCallback.CollectionTrackItemCallbackStub() {
            public void onTrackItemMetadata(PlaylistInfo trackInfo, int index, ItemData itemData) { rows.add(itemData.title); }
            public void onTrackItem(PlaylistInfo trackInfo, int index) { rows.add("none"); }
        });
        // The replies may come from worker threads, so the list is only complete after the queued
        // work is run.
        idle();
        // Each entry matches one call in call order: the count for type 3 is 2, item 1 of type 3
        // is named Second Album, the collection queried with (1, 0) has 2 songs, and its track 0
        // is Alpha Song.
        assertEquals(Arrays.asList("3:2", "Second Album", "songs:2", "Alpha Song"), rows);
    }

    @Test
    public void b2OpenCollection() throws Exception {
        Activity a = start();
        tab(a, "Albums");
        row(find(a.getWindow().getDecorView(), "Second Album")).performClick();
        idle();
        View detail = a.findViewById(R.id.overlayLayout);
        // Second Album holds only beta, so Alpha Song must be absent from the detail overlay.
        assertNotNull(find(detail, "Beta Song"));
        assertNull(find(detail, "Alpha Song"));
    }
    /** Opens the detail of the collection with this name on the given tab. */
    static View open(Activity activity, String tab, String name) {
        tab(activity, tab);
        row(find(activity.getWindow().getDecorView(), name)).performClick();
        idle();
        // The detail content is shown in the overlay layout, so callers search there instead of in
        // the whole window.
        return activity.findViewById(R.id.overlayLayout);
    }

    /** Opens the track menu of the song row with this title. */
    static void songMenu(View list, String title) {
        // Clicks the row's own menu button rather than the row, which would play the track.
        row(find(list, title)).findViewById(R.id.songMore).performClick();
        idle();
    }

    @Test
    public void b3PlayTrack() throws Exception {
        Activity a = start();
        row(find(open(a, "Albums", "Second Album"), "Beta Song")).performClick();
        idle();
        // The service loaded the tapped track of that album to play (decoding it is the playback tests' part).
        JSONObject seed = playerSeed();
        // The seed saved by the service names the tapped track, proving the tap reached playback.
        assertEquals(beta, seed.getLong("key_trackId"));
        assertEquals(3, seed.getInt("key_collectionIdentifier_type"));
    }

    @Test
    public void b5DeleteSong() throws Exception {
        Activity a = start();
        songMenu(open(a, "Artists", "Ann"), "Alpha Song");
        menu(a.getString(R.string.delete));
        // Two songs were seeded, so one left means only Alpha Song was removed.
        assertEquals(1, count(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI));
    }

    @Test
    public void c3AddTrackToPlaylist() throws Exception {
        Activity a = start();
        Uri playlist = app.getContentResolver().insert(Playlists, values("name", "Road Trip"));
        songMenu(open(a, "Genres", "Jazz"), "Beta Song");
        menu(a.getString(R.string.add_to_playlist));
        // The chooser dialog lists playlists by name; clicking the row picks the target.
        row(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Road Trip")).performClick();
        idle();
        // The members URI is derived from the new playlist's id, so only that playlist's entries
        // are read.
        Uri members = MediaStore.Audio.Playlists.Members.getContentUri("external", ContentUris.parseId(playlist));
        try (Cursor c = app.getContentResolver().query(members, new String[]{"title"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Beta Song", c.getString(0));
        }
    }

    @Test
    public void c4RemoveTrackFromPlaylist() throws Exception {
        Activity a = start();
        Uri playlist = app.getContentResolver().insert(Playlists, values("name", "Road Trip"));
        Uri members = MediaStore.Audio.Playlists.Members.getContentUri("external", ContentUris.parseId(playlist));
        // Beta first, so member ids and track ids differ: the entry goes by its member id.
        app.getContentResolver().insert(members, values("audio_id", beta));
        app.getContentResolver().insert(members, values("audio_id", alpha));
        songMenu(open(a, "Playlists", "Road Trip"), "Alpha Song");
        menu(a.getString(R.string.remove_from_playlist));
        try (Cursor c = app.getContentResolver().query(members, new String[]{"title"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Beta Song", c.getString(0));
            // Only Beta Song remains, so the removed entry was Alpha's and not the row that
            // happened to share its id.
            assertEquals(1, c.getCount());
        }
    }
    @Test
    public void b4SearchSongs() throws Exception {
        Activity a = start();
        MenuItem search = ((Toolbar) a.findViewById(R.id.mainToolbar)).getMenu().findItem(R.id.action_search);
        // The search view only exists once the action view is expanded.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("bet", true);
        idle();
        View results = a.findViewById(R.id.overlayLayout);
        assertNull(find(results, "Alpha Song"));
        row(find(results, "Beta Song")).performClick();
        idle();
        // Tapping a search result plays it like a tap in a collection.
        assertEquals(beta, playerSeed().getLong("key_trackId"));
    }

    /** The track the audio service last loaded, as it keeps it for the next start. */
    JSONObject playerSeed() throws Exception {
        // With no saved track the default "{}" has no KEY_SEED and getJSONObject throws, so
        // calling this before anything was loaded fails the test.
        return new JSONObject(app.getSharedPreferences(app.getPackageName() + ".service.PlayerPreferences", 0)
                .getString("KEY_TRACK", "{}")).getJSONObject("KEY_SEED");
    }
    /** Plays the first of two songs of a playlist from its detail view; returns the audio service. */
    AudioService playFromPlaylist() throws Exception {
        Activity a = start();
        // Members are added alpha then beta, so playing alpha makes beta the next track and alpha
        // the previous one.
        Uri playlist = app.getContentResolver().insert(Playlists, values("name", "Road Trip"));
        Uri members = MediaStore.Audio.Playlists.Members.getContentUri("external", ContentUris.parseId(playlist));
        app.getContentResolver().insert(members, values("audio_id", alpha));
        app.getContentResolver().insert(members, values("audio_id", beta));
        row(find(open(a, "Playlists", "Road Trip"), "Alpha Song")).performClick();
        idle();
        // The QUIT pending intent keeps the context that created it, which must be the
        // AudioService itself for the cast to succeed.
        return (AudioService) shadowOf(notificationAction("QUIT")).getSavedContext();
    }

    /** The pending intent of the playback notification's action with this name. */
    PendingIntent notificationAction(String name) {
        // The playback notification is looked up by the controller's fixed id, so it must already
        // be posted.
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(NotificationController.NOTIFICATION_ID);
        for (Notification.Action action : n.actions) {
            // Actions are matched by the suffix of their intent action, so "NEXT" matches any
            // action string ending in ".NEXT".
            if (shadowOf(action.actionIntent).getSavedIntent().getAction().endsWith("." + name)) return action.actionIntent;
        }
        throw new AssertionError("no action " + name);
    }

    /** Hands the service starts the app made to the service, as the host does. */
    void deliverStarts(Service service) {
        // Robolectric records started services instead of running them, so the queued intents are
        // drained here one by one and handed to onStartCommand.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            // The same start id is passed every time.
            service.onStartCommand(started, 0, 100);
        }
        idle();
    }

    @Test
    public void j4NotificationActionsReachTheService() throws Exception {
        AudioService service = playFromPlaylist();
        // The media style's compact view shows previous, play or pause, and next.
        assertArrayEquals(new int[] {0, 1, 2}, shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(NotificationController.NOTIFICATION_ID).extras.getIntArray(Notification.EXTRA_COMPACT_ACTIONS));
        notificationAction("NEXT").send();
        deliverStarts(service);
        // Next moves from alpha, the first playlist entry, to beta.
        assertEquals(beta, playerSeed().getLong("key_trackId"));
        notificationAction("PREV").send();
        deliverStarts(service);
        assertEquals(alpha, playerSeed().getLong("key_trackId"));
        notificationAction("PAUSE").send();
        deliverStarts(service);
        notificationAction("PLAY").send();
        deliverStarts(service);
        // Not sent: this only asserts that after Play the notification offers Pause again, since
        // notificationAction throws when no such action exists.
        notificationAction("PAUSE");
        notificationAction("QUIT").send();
        deliverStarts(service);
        // Quit ends the service through stopSelf rather than being stopped from outside.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** After Quit in the notification, the window coming back binds the service again and keeps the song. */
    @Test
    public void j4QuitThenReturnKeepsTheSong() throws Exception {
        AudioService service = playFromPlaylist();
        notificationAction("QUIT").send();
        deliverStarts(service);
        // Bound connection count after Quit, so a later rise can only come from the activity's
        // restart.
        int bound = shadowOf(app).getBoundServiceConnections().size();
        android.app.Instrumentation host = org.robolectric.shadows.ShadowInstrumentation.getInstrumentation();
        host.callActivityOnStop(main);
        host.callActivityOnRestart(main);
        host.callActivityOnStart(main);
        idle();
        // The restart adds new bindings on top of those already recorded.
        assertTrue(shadowOf(app).getBoundServiceConnections().size() > bound);
        // The saved seed still names the song that was playing before Quit.
        assertEquals(alpha, playerSeed().getLong("key_trackId"));
    }

    @Test
    public void j5MediaButtonsThroughTheMediaSession() throws Exception {
        AudioService service = playFromPlaylist();
        // What the system does with a media button: it calls the session's callback (Robolectric
        // does not route a controller's button events to the session, so the test takes that part).
        Object handler = field(service.androidMediaSession.mediaSession.a.a, "mCallback");
        MediaSession.Callback callback = (MediaSession.Callback) field(handler, "mCallback");
        callback.onSkipToNext();
        idle();
        // Skip-to-next from the session gives the same result as the notification's Next.
        assertEquals(beta, playerSeed().getLong("key_trackId"));
        callback.onPause();
        idle();
        // Pausing through the session releases the service's wake lock.
        assertFalse(service.wakeLockAcquirer.wakeLock.isHeld());
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself, not its superclasses, so a
        // field declared in a parent class throws NoSuchFieldException.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        // Needed because the fields read are private.
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void j7WakeLockHeldWhilePlaying() throws Exception {
        AudioService service = playFromPlaylist();
        // Playing a track holds the wake lock; pausing from the notification must release it.
        assertTrue(service.wakeLockAcquirer.wakeLock.isHeld());
        notificationAction("PAUSE").send();
        deliverStarts(service);
        assertFalse(service.wakeLockAcquirer.wakeLock.isHeld());
    }
    /** "Remove from playlist" is offered in a playlist only; an emptied search closes its results. */
    @Test
    public void removalOnlyInPlaylistsAndEmptySearchCloses() throws Exception {
        Activity a = start();
        songMenu(open(a, "Albums", "First Album"), "Alpha Song");
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        // A song menu outside a playlist has exactly three entries, none of them removal.
        assertEquals(3, menu.size());
        for (int i = 0; i < menu.size(); i++) assertFalse(a.getString(R.string.remove_from_playlist).contentEquals(menu.getItem(i).getTitle()));
        SearchView search = (SearchView) ((Toolbar) a.findViewById(R.id.mainToolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // "song" matches both seeded titles, so the results overlay is shown before the query is
        // cleared.
        search.setQuery("song", true);
        idle();
        assertNotNull(find(a.findViewById(R.id.overlayLayout), "Beta Song"));
        // An empty query without submitting is enough to close the results.
        search.setQuery("", false);
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.overlayLayout).getVisibility());
    }
}
