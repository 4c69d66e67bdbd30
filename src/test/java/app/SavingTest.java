package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import app.testing.MediaStoreStandIn;
import app.audio.engine.EffectSettings;
import app.audio.engine.EngineType;
import app.export.ExportController;
import app.service.SavingServiceBinder;
import audio.engine.MediaTrack;
import com.galratec.musicplayer.MainActivity;
import com.galratec.musicplayer.R;
import com.galratec.musicplayer.savingservice.SavingService;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import player.ui.ResolvedTrack;
import requests.SaveRequestHolder;

/** Saving and export, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class SavingTest {
    /**
     * Tag of the finish notification, which tests look up as id 1 under this tag; the progress
     * notification is id 101 with no tag.
     */
    static final String FINISHED = "com.galratec.audio.reverse.music.audio.player.FINISHED";

    MainActivity activity;
    SavingService service;
    File flac;
    /**
     * Last notification seen as id 101 during runUntil; it stays set after that notification is
     * cancelled, so tests can still inspect it once the save has finished.
     */
    Notification progress;

    @Before
    public void launch() throws Exception {
        // The app's database helper is a process-wide singleton; each test is a fresh install.
        app.savedfiles.SavedFilesDatabase.instance.instance = null;
        activity = (MainActivity) Start.launch();
        Application app = RuntimeEnvironment.getApplication();
        // The service instance behind the binder the app is bound to.
        IBinder[] bound = new IBinder[1];
        // The connection callback is only delivered when the main looper runs, which is why the
        // looper is idled before bound[0] is read.
        app.bindService(new Intent().setClassName(app, SavingService.class.getName()), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                bound[0] = binder;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        ShadowLooper.idleMainLooper();
        // The tests need the service object itself, both to call onStartCommand and to reach
        // mainTasksHandler, so it is taken from the binder's serviceState.
        service = (SavingService) ((SavingServiceBinder) bound[0]).serviceState.context;
        // One second of a tone rising from 300 to 1500 Hz (22050 Hz mono, made with Debian's flac).
        flac = new File(app.getCacheDir(), "rising.flac");
        // The fixture is read from the test classpath and overwrites any earlier copy in the
        // cache.
        try (InputStream in = getClass().getResourceAsStream("/saving/rising.flac")) {
            Files.copy(in, flac.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    @After
    public void stopService() {
        // The host stops the services at the end, so the saving worker leaves the process-wide executor idle.
        Start.stop();
        ShadowLooper.idleMainLooper();
        // Its database work done, the process-wide database helper goes with this test's files.
        new app.service.SyncDbExecutor(activity).execute(db -> null);
        app.savedfiles.SavedFilesDatabase.instance.instance = null;
    }

    /** Opens the export dialog for a track as the player bar does and presses Export (WAV, the default). */
    void export(MediaTrack track, boolean useService, String name) {
        // Normalize defaults to checked.
        export(track, useService, name, true);
    }

    /** The same, with the dialog's normalize box (shown for a save into the library) set to normalize. */
    void export(MediaTrack track, boolean useService, String name, boolean normalize) {
        // The playback state is all 1.0, with SoundTouch and default effect settings, so the
        // output keeps the source's one-second length.
        ExportController controller = new ExportController(activity.env, new ResolvedTrack(track, "rising"), useService,
                activity.findViewById(android.R.id.content),
                new SaveRequestHolder.PlaybackState(1.0, 1.0, 1.0, EngineType.SOUNDTOUCH, new EffectSettings()));
        controller.showExportDialog();
        // The dialog just shown is the latest one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText(name);
        ((android.widget.CompoundButton) dialog.findViewById(com.galratec.audio.reverse.music.audio.player.R.id.export_dialog_normalize)).setChecked(normalize);
        // Export is the positive button; idling afterwards lets its handlers run, which either
        // start the picker or ask for the service.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Hands the service starts the app asked for to SavingService, as the host does, until done holds. */
    void runUntil(BooleanSupplier done) throws InterruptedException {
        ShadowApplication host = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        ShadowNotificationManager notifications = Shadows.shadowOf(
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
        // Start ids begin at 100 and rise with each forwarded start, so no two starts share an id.
        int startId = 100;
        // The 20 ms sleep between rounds gives the saving worker threads time to advance; after 30
        // s the wait gives up.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            // Every queued start is drained on each round, but only those addressed to
            // SavingService are delivered; all others are dropped.
            for (Intent started; (started = host.getNextStartedService()) != null; ) {
                if (SavingService.class.getName().equals(started.getComponent().getClassName())) {
                    service.onStartCommand(started, 0, startId++);
                }
            }
            // One main-thread task at a time, so that the progress notification is seen before the finish replaces it.
            for (ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper()); !main.isIdle(); main.runOneTask()) {
                // Checked after each task, so a short-lived progress notification is still
                // captured.
                if (notifications.getNotification(null, 101) != null) {
                    progress = notifications.getNotification(null, 101);
                }
            }
            if (done.getAsBoolean()) {
                return;
            }
        }
        // The timeout message dumps every row, which shows where the save stopped.
        throw new AssertionError("timed out: " + java.util.Arrays.deepToString(rows()));
    }

    /** The SavedFiles rows as {id, state, request_data, status_data}. */
    String[][] rows() {
        // No database file means no save has been recorded yet, so the result is empty.
        File path = activity.getDatabasePath("SavingServiceFiles");
        if (!path.exists()) {
            return new String[0][];
        }
        // Opened read-only and separately from the app's own helper, so reading cannot change what
        // the app writes.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT id, state, request_data, status_data FROM SavedFiles ORDER BY id", null)) {
            String[][] rows = new String[c.getCount()][];
            for (int i = 0; c.moveToNext(); i++) {
                rows[i] = new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3)};
            }
            return rows;
        }
    }

    /**
     * True only when the table holds at least one row and every row is in state "3".
     */
    boolean allDone() {
        String[][] rows = rows();
        for (String[] row : rows) {
            if (!"3".equals(row[1])) {
                return false;
            }
        }
        // An empty table counts as not done, so a save that is not yet recorded is not taken as
        // finished.
        return rows.length > 0;
    }

    /** Checks a WAV of the source's second whose tone falls (the source reversed). */
    static void assertReversedWav(InputStream in) throws IOException {
        byte[] bytes = in.readAllBytes();
        ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(bytes, 0, 4));
        assertEquals("WAVE", new String(bytes, 8, 4));
        // The RIFF size field must equal the file length minus 8.
        assertEquals(bytes.length - 8, b.getInt(4));
        int channels = 0, rate = 0, bits = 0, pos = 12;
        // Chunks from offset 12 are each a 4-byte id, a 4-byte size and a payload; channels, rate
        // and bits sit at offsets 10, 12 and 22 from the start of fmt. If there is no data chunk,
        // the loop runs past the end and throws.
        while (!new String(bytes, pos, 4).equals("data")) {
            if (new String(bytes, pos, 4).equals("fmt ")) {
                channels = b.getShort(pos + 10);
                rate = b.getInt(pos + 12);
                bits = b.getShort(pos + 22);
            }
            pos += 8 + b.getInt(pos + 4);
        }
        assertEquals(16, bits);
        // Frames are data bytes divided by 2 bytes per sample and by the channel count; for
        // example, 22050 Hz mono lasting one second gives 44100 bytes and 22050 frames.
        int frames = b.getInt(pos + 4) / 2 / channels;
        // The data chunk must run exactly to the end of the file.
        assertEquals(pos + 8 + frames * 2 * channels, bytes.length);
        // The duration must be within 50 ms of one second.
        assertEquals(1.0, frames / (double) rate, 0.05);
        // Zero crossings of the first channel in the first and last third: a falling tone has more at the start.
        int third = frames / 3;
        int early = 0, late = 0;
        for (int i = 1; i < frames; i++) {
            // A crossing is a change of sign between consecutive samples of channel 0, read at a
            // stride of 2 × channels bytes.
            boolean cross = (b.getShort(pos + 8 + (i - 1) * 2 * channels) < 0) != (b.getShort(pos + 8 + i * 2 * channels) < 0);
            if (cross && i < third) early++;
            if (cross && i >= frames - third) late++;
        }
        // late > 200 proves there is sound in the last third; early must also exceed 1.5 × late. A
        // tone near 1500 Hz crosses zero about 3000 times a second, while one near 300 Hz crosses
        // about 600 times.
        assertTrue("early " + early + " late " + late, late > 200 && early > late * 3 / 2);
    }

    long libraryTrack() {
        return ((MediaStoreStandIn) ShadowContentResolver.getProvider(Uri.parse("content://media"))).addAudio(flac);
    }

    /** A library track of about 93 s, whose save runs long enough to be caught running. */
    long longLibraryTrack() throws Exception {
        // Player is used only to build the longer fixture, which it needs an activity for.
        Player source = new Player();
        source.activity = activity;
        return ((MediaStoreStandIn) ShadowContentResolver.getProvider(Uri.parse("content://media"))).addAudio(source.flac("long.flac", 1000));
    }

    /** Presses Cancel on the named row, with the running save held meanwhile: it reports progress through the service's task queue, so holding the queue's lock holds the save. */
    void cancelWhileTheSaveIsHeld(String name) throws Exception {
        // Because the lock is held across the Cancel click, the cancel is issued while the save is
        // blocked, so the save cannot finish first. The finally block always releases the lock;
        // otherwise the save would stay blocked and every later wait would time out.
        service.mainTasksHandler.lock.lock();
        try {
            menu(savedRow(name), R.string.cancel);
        } finally {
            service.mainTasksHandler.lock.unlock();
        }
    }

    /** A FLAC track of the library saved as WAV at tempo 1.0 from the player bar. */
    @Test
    public void saveIntoLibraryWritesReversedWav() throws Exception {
        // Track id from the library with useService true: a save into the library, not a picked
        // document.
        export(new MediaTrack(0, libraryTrack(), null), true, "saved one");
        // Both the done row and the finish notification must be present before the checks run.
        runUntil(() -> allDone() && Shadows.shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(FINISHED, 1) != null);
        String[][] rows = rows();
        assertEquals(1, rows.length);
        // request_data holds what was asked for, and status_data holds the outcome and the saved
        // Uri.
        JSONObject request = new JSONObject(rows[0][2]), status = new JSONObject(rows[0][3]);
        assertEquals("saved one", request.getString("name"));
        assertTrue(status.toString(), status.getBoolean("completed"));
        Uri saved = Uri.parse(status.getString("uri"));
        ContentResolver resolver = activity.getContentResolver();
        try (Cursor c = resolver.query(saved, new String[]{"title", "mime_type", "is_pending"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("saved one", c.getString(0));
            assertEquals("audio/wav", c.getString(1));
            // is_pending 0 means the library item has been published.
            assertEquals(0, c.getInt(2));
        }
        try (InputStream in = resolver.openInputStream(saved)) {
            assertReversedWav(in);
        }
    }

    /** With the dialog's normalize box checked, the save is scaled so that its loudest sample reaches full scale; unchecked, it is the reversed source (loudest 11999) unchanged. */
    @Test
    public void normalizeBoxScalesTheSave() throws Exception {
        // Two saves of the same source, identical except for the normalize box.
        export(new MediaTrack(0, libraryTrack(), null), true, "as is", false);
        export(new MediaTrack(0, libraryTrack(), null), true, "normalized", true);
        // Rows are ordered by id, so row 0 is the first export (unnormalized) and row 1 is the
        // second.
        runUntil(() -> rows().length == 2 && allDone());
        short[] asIs = savedSamples(0), normalized = savedSamples(1);
        assertEquals(asIs.length, normalized.length);
        int peak = 0, normalizedPeak = 0;
        for (int i = 0; i < asIs.length; i++) {
            peak = Math.max(peak, Math.abs(asIs[i]));
            normalizedPeak = Math.max(normalizedPeak, Math.abs(normalized[i]));
        }
        assertEquals(11999, peak);
        assertEquals(32767, normalizedPeak);
        for (int i = 0; i < asIs.length; i++) {
            // Each normalized sample must be the plain one scaled by 32767/11999 ≈ 2.731, within
            // half a step; for example, 6000 becomes about 16385.
            assertEquals(asIs[i] * 32767.0 / peak, normalized[i], 0.5);
        }
    }

    /** The 16-bit samples of the saved WAV of the given row. */
    short[] savedSamples(int row) throws Exception {
        try (InputStream in = activity.getContentResolver().openInputStream(Uri.parse(new JSONObject(rows()[row][3]).getString("uri")))) {
            ByteBuffer b = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
            // Assumes the canonical 44-byte header, with fmt directly followed by data, so the
            // samples begin at byte 44.
            short[] samples = new short[(b.capacity() - 44) / 2];
            b.position(44);
            b.asShortBuffer().get(samples);
            return samples;
        }
    }

    /** From the player bar: with a track loaded, "more" → first item opens the export dialog, whose save carries the bar's tempo (200 %: half the length) and pitch. */
    @Test
    public void playerBarSaveCarriesTempoAndPitch() throws Exception {
        long id = libraryTrack();
        app.audio.listener.MediaStoreObserverManager banner = activity.env.getAudioServiceConnector();
        // Queues a ProgressCall for the track id through a fresh ServiceContext on the connector's
        // handler, which gives the bar a loaded track.
        new app.audio.listener.ServiceContext(banner, banner.handler, new app.audio.listener.LocalSessionState())
                .hub.enqueueCallable(true, new app.audio.listener.ProgressCall(0, id, null));
        Player bar = new Player();
        bar.activity = activity;
        // Presses the 200 % preset on both cards; the save then carries pitch 2.0 and half the
        // source's length.
        bar.click(bar.card(0).findViewById(R.id.buttonPreset200));
        bar.click(bar.card(1).findViewById(R.id.buttonPreset200));
        bar.click(activity.findViewById(R.id.bottomBarButtonMore));
        android.view.MenuItem save = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0);
        assertEquals("Save", String.valueOf(save.getTitle()));
        // The menu item is run through its class's public invoke method, which the MenuItem
        // interface does not expose.
        save.getClass().getMethod("invoke").invoke(save);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runUntil(this::allDone);
        assertEquals(2.0, new JSONObject(rows()[0][2]).getDouble("pitch"), 1e-6);
        try (InputStream in = activity.getContentResolver().openInputStream(Uri.parse(new JSONObject(rows()[0][3]).getString("uri")))) {
            ByteBuffer b = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
            // Duration is the data size at byte 40 divided by (2 bytes × channels at 22 × rate at
            // 24); for example, 22050 Hz mono over 0.5 s gives 22050 / 44100. This also assumes a
            // 44-byte header.
            assertEquals(0.5, b.getInt(40) / (2.0 * b.getShort(22) * b.getInt(24)), 0.05);
        }
    }

    /** Without an AAC encoder (none in Robolectric) only WAV is offered, checked; the formats are radio buttons, so a tap keeps it checked. */
    @Test
    public void exportDialogOffersWavOnlyWithoutEncoder() {
        new ExportController(activity.env, new ResolvedTrack(new MediaTrack(0, libraryTrack(), null), "rising"), true,
                activity.findViewById(android.R.id.content),
                new SaveRequestHolder.PlaybackState(1.0, 1.0, 1.0, EngineType.SOUNDTOUCH, new EffectSettings())).showExportDialog();
        android.widget.RadioGroup formats = ShadowDialog.getLatestDialog().findViewById(com.galratec.audio.reverse.music.audio.player.R.id.export_dialog_formats);
        // Four format buttons: the first three must be disabled, and WAV is the fourth.
        assertEquals(4, formats.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(!formats.getChildAt(i).isEnabled());
        }
        android.widget.CompoundButton wav = (android.widget.CompoundButton) formats.getChildAt(3);
        // Tapping a radio button that is already checked leaves it checked.
        wav.performClick();
        assertTrue(wav.isChecked());
    }

    /** The export picks a document (CREATE_DOCUMENT, request 501), which receives the WAV. */
    @Test
    public void exportToPickedDocument() throws Exception {
        // useService false leads to the document picker; the name "a/b:c" becomes the suggested
        // title "abc.wav", with '/' and ':' dropped.
        export(new MediaTrack(0, libraryTrack(), null), false, "a/b:c");
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.getAction());
        assertEquals("audio/wav", pick.getType());
        assertEquals("abc.wav", pick.getStringExtra(Intent.EXTRA_TITLE));
        File document = new File(activity.getCacheDir(), "picked.wav");
        // Answering the picker with a file Uri is what starts the save.
        pick(pick, document);
        runUntil(this::allDone);
        assertTrue(new JSONObject(rows()[0][3]).getBoolean("completed"));
        // The write grant on the picked document is persisted.
        assertTrue(activity.getContentResolver().getPersistedUriPermissions().get(0).isWritePermission());
        try (InputStream in = new java.io.FileInputStream(document)) {
            assertReversedWav(in);
        }
    }

    /** A picker that is cancelled starts no save, whatever it hands back. */
    @Test
    public void cancelledPickerSavesNothing() throws Exception {
        export(new MediaTrack(0, libraryTrack(), null), false, "none");
        // The result is RESULT_CANCELED but still carries a Uri, which must be ignored.
        Shadows.shadowOf(activity).receiveResult(Shadows.shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "none.wav"))));
        ShadowLooper.idleMainLooper();
        // Any service start that does happen must carry no action, so no save request was sent.
        for (Intent started; (started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            assertEquals(null, started.getAction());
        }
        assertEquals(0, rows().length);
    }

    void pick(Intent request, File document) {
        Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
    }

    /** A source outside MediaStore hands its read permission to the saver, which then reads it. */
    @Test
    public void outsideSourceHandsReadPermissionToSaver() throws Exception {
        // A file Uri, which is not a MediaStore item.
        Uri source = Uri.fromFile(flac);
        export(new MediaTrack(source), true, "outside");
        runUntil(this::allDone);
        // The read grant that the export persists is for the source itself.
        android.content.UriPermission granted = activity.getContentResolver().getPersistedUriPermissions().get(0);
        assertEquals(source, granted.getUri());
        assertTrue(granted.isReadPermission());
        assertTrue(new JSONObject(rows()[0][3]).getBoolean("completed"));
    }

    /** While saving, notification 101 shows the request's name and its progress; tapping it presents the saved files. */
    @Test
    public void progressNotificationDuringSave() throws Exception {
        export(new MediaTrack(0, libraryTrack(), null), true, "in progress");
        runUntil(this::allDone);
        assertNotNull(progress);
        assertEquals("in progress", progress.extras.getString(Notification.EXTRA_TITLE));
        // A maximum of 100 means progress is reported as a percentage.
        assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        // The tap: the trampoline, then the app coming back to the front, which shows the saved files.
        org.robolectric.Robolectric.buildActivity(com.galratec.musicplayer.ProxyActivity.class,
                Shadows.shadowOf(progress.contentIntent).getSavedIntent()).setup();
        // Called directly to play the app's return to the front after the trampoline.
        activity.onResume();
        runUntil(() -> savedRow("in progress") != null);
    }

    /** A new save with 1000 done rows present drops the rows older than the 501st newest. */
    @Test
    public void newSavePrunesOldDoneRows() throws Exception {
        // Rows are inserted through the app's own helper, so their ids run 1 to 1000, matching
        // date_added.
        SQLiteDatabase db = app.savedfiles.SavedFilesDatabase.instance.getInstance(activity).getWritableDatabase();
        for (int i = 1; i <= 1000; i++) {
            db.execSQL("INSERT INTO SavedFiles (state, date_added, request_data, status_data) VALUES (3, ?, '{}', '{}')",
                    new Object[]{i});
        }
        export(new MediaTrack(0, libraryTrack(), null), true, "newest");
        // The condition waits for the prune as well as for the new save to finish.
        runUntil(() -> rows().length < 1000 && allDone());
        String[][] rows = rows();
        // Old rows with ids 500 to 1000 remain (1000 − 500 + 1 = 501), plus the new row, giving
        // 502 in all.
        assertEquals(502, rows.length);
        assertEquals("500", rows[0][0]);
    }

    /**
     * Depth-first search in pre-order that returns the first match, or null if nothing matches.
     */
    static View find(View view, java.util.function.Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The saved-files list's row titled name, if shown. */
    View savedRow(String name) {
        View title = find(activity.getWindow().getDecorView(), v -> v.getId() == R.id.savedTrackTitle
                && name.equals(String.valueOf(((android.widget.TextView) v).getText())));
        View row = title;
        // Climbs from the title to the nearest ancestor holding savedTrackMore, which is the row;
        // a null title gives null.
        while (row != null && row.findViewById(R.id.savedTrackMore) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Saves the library track as name, then opens the saved-files list from the snackbar's View action. */
    View saveAndOpenList(String name) throws InterruptedException {
        export(new MediaTrack(0, libraryTrack(), null), true, name);
        return openList(name);
    }

    View openList(String name) throws InterruptedException {
        // The list shows the save only once it has finished, so the save is awaited before View is
        // pressed.
        runUntil(this::allDone);
        pressView();
        runUntil(() -> savedRow(name) != null);
        // Idling lets the row finish binding before it is handed back.
        ShadowLooper.idleMainLooper();
        return savedRow(name);
    }

    /** Presses the snackbar's View action. */
    void pressView() {
        // The View action is found by its label text.
        String view = activity.getString(com.galratec.audio.reverse.music.audio.player.R.string.view);
        find(activity.getWindow().getDecorView(), v -> v instanceof android.widget.TextView
                && view.equals(String.valueOf(((android.widget.TextView) v).getText()))).performClick();
    }

    /** Opens a row's "more" menu and clicks its entry with the given label. */
    void menu(View row, int label) throws Exception {
        // Opens the row's popup menu; the entry with the matching label is then invoked through
        // reflection, as in playerBarSaveCarriesTempoAndPitch.
        row.findViewById(R.id.savedTrackMore).performClick();
        android.view.Menu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (activity.getString(label).equals(String.valueOf(menu.getItem(i).getTitle()))) {
                menu.getItem(i).getClass().getMethod("invoke").invoke(menu.getItem(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached only if no menu entry matches the label.
        throw new AssertionError("no menu entry " + activity.getString(label));
    }

    /** The snackbar's View action opens the saved-files list, which shows the save. */
    @Test
    public void savedFilesListShowsSave() throws Exception {
        assertNotNull(saveAndOpenList("listed"));
    }

    /** The side bar's Saved row opens the saved-files list too. */
    @Test
    public void sideBarRowOpensSavedFiles() throws Exception {
        export(new MediaTrack(0, libraryTrack(), null), true, "from side bar");
        runUntil(this::allDone);
        // MainScreenTest.row finds the side bar's row by its label resource.
        MainScreenTest.row(activity, R.string.saved).performClick();
        runUntil(() -> savedRow("from side bar") != null);
    }

    /** Share sends the saved item's Uri through a chooser. */
    @Test
    public void shareSavedFile() throws Exception {
        menu(saveAndOpenList("shared"), R.string.share);
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream must be exactly the Uri recorded in status_data.
        assertEquals(new JSONObject(rows()[0][3]).getString("uri"), String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    /** Delete removes the saved audio from MediaStore and its row. */
    @Test
    public void deleteSavedFile() throws Exception {
        View row = saveAndOpenList("deleted");
        Uri saved = Uri.parse(new JSONObject(rows()[0][3]).getString("uri"));
        menu(row, R.string.delete);
        runUntil(() -> rows().length == 0);
        try (Cursor c = activity.getContentResolver().query(saved, null, null, null, null)) {
            // The library no longer has the saved item.
            assertEquals(0, c.getCount());
        }
    }

    /** Remove drops a finished entry from the list's database; its audio stays in the library. */
    @Test
    public void removeSavedEntry() throws Exception {
        View row = saveAndOpenList("removed");
        Uri saved = Uri.parse(new JSONObject(rows()[0][3]).getString("uri"));
        menu(row, R.string.remove);
        runUntil(() -> rows().length == 0);
        try (Cursor c = activity.getContentResolver().query(saved, null, null, null, null)) {
            // The library still has the saved item after its row is gone.
            assertEquals(1, c.getCount());
        }
    }

    /** Cancel on a running save stops it (the save is held at a progress report meanwhile); its row, the library item made for it and its progress notification go, and it is not listed as finished. */
    @Test
    public void cancelRunningSave() throws Exception {
        // The long source keeps the save running long enough to be cancelled.
        export(new MediaTrack(0, longLibraryTrack(), null), true, "cancelled");
        // Waits until the single row is in state "1", the state it holds while the save is under
        // way.
        runUntil(() -> rows().length == 1 && "1".equals(rows()[0][1]));
        pressView();
        runUntil(() -> savedRow("cancelled") != null);
        cancelWhileTheSaveIsHeld("cancelled");
        ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
        // Both the row and the progress notification must be gone.
        runUntil(() -> rows().length == 0 && notifications.getNotification(null, 101) == null);
        assertEquals(null, notifications.getNotification(FINISHED, 1));
        try (Cursor c = activity.getContentResolver().query(Uri.parse("content://media/external/audio/media"), null, null, null, null)) {
            // Only the source is left in the library, so the item made for the save was removed.
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void cancelWaitingSaveWhileOneRuns() throws Exception {
        // Both saves use the long source, so the second is still waiting while the first runs.
        long track = longLibraryTrack();
        export(new MediaTrack(0, track, null), true, "running");
        export(new MediaTrack(0, track, null), true, "waiting");
        runUntil(() -> rows().length == 2 && "1".equals(rows()[0][1]));
        pressView();
        // Waits until the running row shows some progress, proving the first save is really under
        // way.
        runUntil(() -> savedRow("waiting") != null && savedRow("running") != null && ((android.widget.ProgressBar) savedRow("running")
                .findViewById(R.id.savedTrackProgressBar)).getProgress() > 0);
        cancelWhileTheSaveIsHeld("waiting");
        runUntil(() -> rows().length == 1);
        // The row left is the running save, still in state "1".
        assertEquals("1", rows()[0][1]);
    }

    /** A tap on a saved library file's row has the audio service load it and name it in its notification (Robolectric has no WAV decoder to play it). */
    @Test
    public void tapOnSavedFileLoadsIt() throws Exception {
        View row = saveAndOpenList("played");
        // The library id of the saved item is parsed from its Uri.
        long id = ContentUris.parseId(Uri.parse(new JSONObject(rows()[0][3]).getString("uri")));
        row.performClick();
        android.content.SharedPreferences player = activity.getSharedPreferences(activity.getPackageName() + ".service.PlayerPreferences", 0);
        // The trailing comma stops an id such as 12 from matching 123.
        runUntil(() -> player.getString("KEY_TRACK", "").contains("\"key_trackId\":" + id + ","));
        // Its details reach the playback notification (untagged: named by its library title, the save's name).
        ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
        runUntil(() -> notifications.getNotification(null, 1) != null
                && "played".equals(String.valueOf(notifications.getNotification(null, 1).extras.getCharSequence(Notification.EXTRA_TITLE))));
    }

    /** A source that can't be decoded: the row is done but not completed, the library item made for it goes again, and so does the progress notification. */
    @Test
    public void failedSaveLeavesNoLibraryItem() throws Exception {
        // Replacing the fixture with text makes decoding fail.
        Files.write(flac.toPath(), "not audio".getBytes());
        export(new MediaTrack(0, libraryTrack(), null), true, "broken");
        // Requiring progress to be non-null proves a progress notification appeared before it was
        // cancelled.
        runUntil(() -> allDone() && progress != null && Shadows.shadowOf((NotificationManager) activity.getSystemService(
                Context.NOTIFICATION_SERVICE)).getNotification(null, 101) == null);
        // The row is done, but completed is false.
        assertTrue(!new JSONObject(rows()[0][3]).getBoolean("completed"));
        try (Cursor c = activity.getContentResolver().query(Uri.parse("content://media/external/audio/media"), null, null, null, null)) {
            // Only the source item is left in the library.
            assertEquals(1, c.getCount());
        }
    }

    /** For a picked document: a tap on its row explains instead of playing. */
    @Test
    public void tapOnExportedDocumentShowsInfo() throws Exception {
        export(new MediaTrack(0, libraryTrack(), null), false, "picked");
        // Picks a document, so the row is an exported document, not a library item.
        pick(Shadows.shadowOf(activity).getNextStartedActivityForResult().intent, new File(activity.getCacheDir(), "picked.wav"));
        openList("picked").performClick();
        ShadowLooper.idleMainLooper();
        // The tap shows an alert carrying the exported_info message.
        assertEquals(activity.getString(R.string.exported_info), Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
