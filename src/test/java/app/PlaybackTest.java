/*
 * Robolectric tests of playback through the audio service and the player bar, using the Player
 * helper to launch the app, bind the service and capture every PCM byte written to AudioTrack.
 * Tests build FLAC tracks and library entries measured in 4096-frame blocks, start playback with
 * service calls or button clicks, then count the frames that arrive, usually within one block.
 * Some tests use the captured samples themselves, and others the buttons' drawables, the track
 * title or stored preferences. Start.stop() after each test ends the launched app.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import app.audio.service.IAudioService;
import com.galratec.musicplayer.R;
import com.galratec.musicplayer.audioservice.AudioService;
import com.galratec.musicplayer.audioservice.AudioServiceBinder;
import audio.engine.AudioEventLoop;
import java.nio.ShortBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

/** Playback through the audio service and the player bar's transport controls. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * Fresh per test: it holds the captured PCM, the activity and the bound service.
     */
    private final Player player = new Player();

    @Before
    public void start() throws Exception {
        player.start();
    }

    @After
    public void stop() {
        Start.stop();
    }

    /** A FLAC file played through the service's play-URI call reaches AudioTrack reversed. */
    @Test
    public void flacPlaysReversed() throws Exception {
        ShortBuffer played = player.playFlac();
        // Frames are stereo 16-bit, so each frame is two shorts and limit() / 2 counts frames.
        assertTrue("frames played: " + played.limit() / 2, played.limit() / 2 >= Player.N);
        for (int i = 0; i < Player.N; i++) {
            // Frame i holds source frame N - 1 - i; for example frame 0 (N = 86016) is
            // sample(86015) = 6015 - 10000 = -3985 on the left and 3985 on the right.
            assertEquals("frame " + i, Player.sample(Player.N - 1 - i), played.get(2 * i));
            assertEquals("frame " + i, -Player.sample(Player.N - 1 - i), played.get(2 * i + 1));
        }
    }

    /** A new audio service (as after the app was closed) has the last track loaded: play plays it. */
    @Test
    public void newServiceRestoresTheLastTrack() throws Exception {
        // The first playback ends the track, leaving frames as the count the new service's output
        // is measured from.
        int frames = player.playFlac().limit() / 2;
        // A second AudioService is built and bound directly, outside the activity's own binding.
        IAudioService restarted = (IAudioService) Robolectric.buildService(AudioService.class).create().get().onBind(new Intent());
        player.settle();
        restarted.setMuted(true);
        // The assertion expects one more full track, N frames within one block, to reach
        // AudioTrack after the restarted service's call.
        assertEquals(Player.N, player.framesAfter(frames), Player.BLOCK);
    }

    /** After the track has played out, the play button plays it again. */
    @Test
    public void playButtonPlaysAgain() throws Exception {
        int first = player.playFlac().limit() / 2;
        player.click(player.activity.findViewById(R.id.bottomBarButtonPlay));
        // At least half a track more than the first playback must arrive after the click.
        assertTrue(player.playedUntilQuiet().limit() / 2 >= first + Player.N / 2);
    }

    /** The audio thread, idle with no track, runs a task posted while it runs another at once, not after its idle wait. */
    @Test
    public void audioThreadRunsATaskPostedWhileBusy() throws Exception {
        AudioEventLoop loop = ((AudioServiceBinder) player.service).store.notifications;
        CountDownLatch done = new CountDownLatch(1);
        // The inner post is made from inside a running task; the latch only opens once that inner
        // task runs.
        loop.post(session -> loop.post(next -> done.countDown()));
        // Five seconds bounds the wait, so a task left waiting makes the test fail instead of
        // hang.
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /** While a song repeats, the play button shows pause, also once the window comes back and asks the service for its state; the upper bar's button pauses. */
    @Test
    public void playButtonShowsThePlayingStateAfterTheWindowReturns() throws Exception {
        player.service.setPlayMode(4);
        player.service.setNamedFlag(Uri.fromFile(player.flac("t.flac")).toString(), true);
        // Twice the track's frames can only arrive if the song repeated.
        assertTrue(player.playsAtLeast(2 * Player.N) >= 2 * Player.N);
        Instrumentation host = ShadowInstrumentation.getInstrumentation();
        // Stop, restart and start mimic the window going away and coming back, which makes the
        // activity ask the service for its state.
        host.callActivityOnStop(player.activity);
        host.callActivityOnRestart(player.activity);
        host.callActivityOnStart(player.activity);
        player.settle();
        TextView play = player.activity.findViewById(R.id.bottomBarButtonPlay), upper = player.activity.findViewById(R.id.barButtonPlay);
        // The icon is identified by the resource id it was created from.
        assertEquals(R.drawable.icon_pause, shadowOf(play.getCompoundDrawablesRelative()[0]).getCreatedFromResId());
        player.click(upper);
        assertEquals(R.drawable.icon_play, shadowOf(play.getCompoundDrawablesRelative()[0]).getCreatedFromResId());
        assertEquals(R.drawable.icon_play, shadowOf(upper.getCompoundDrawablesRelative()[0]).getCreatedFromResId());
    }

    /** Next loads the library's next song and previous the one before (the bar names untagged songs by their library titles); play then plays it. */
    @Test
    public void nextAndPreviousButtonsChangeTrack() throws Exception {
        player.library(21, 10);
        player.service.setPlayMode(1);
        player.service.playTrack(true, 1, 0L, 0, 1L);
        int frames = player.framesAfter(0);
        // The first song is 21 blocks long, so about 21 blocks arrive before playback goes quiet.
        assertEquals(21 * Player.BLOCK, frames, Player.BLOCK);
        TextView title = player.activity.findViewById(R.id.barTrackTitle);
        player.click(player.activity.findViewById(R.id.bottomBarButtonNext));
        // Untagged files show their library titles, and Player.library names them a, b, ... in
        // order.
        assertEquals("b", title.getText().toString());
        player.click(player.activity.findViewById(R.id.bottomBarButtonPlay));
        // The second song is 10 blocks.
        assertEquals(10 * Player.BLOCK, player.framesAfter(frames), Player.BLOCK);
        player.click(player.activity.findViewById(R.id.bottomBarButtonPrevious));
        assertEquals("a", title.getText().toString());
    }

    /** Dragging the seek slider to the middle of a paused song: play then plays the other half. */
    @Test
    public void seekSliderMovesThePosition() throws Exception {
        long[] ids = player.library(20);
        player.service.setPlayMode(1);
        player.service.playTrack(true, 1, 0L, 0, ids[0]);
        int frames = player.framesAfter(0);
        assertEquals(20 * Player.BLOCK, frames, Player.BLOCK);
        player.click(player.activity.findViewById(R.id.barButtonExpand));
        View seek = player.activity.findViewById(R.id.seekSlider);
        // The slider is measured only after the player is expanded; with zero width the drag would
        // have no middle.
        assertTrue(seek.getWidth() > 0);
        player.drag(seek, seek.getWidth() / 2f);
        player.click(player.activity.findViewById(R.id.bottomBarButtonPlay));
        // Half of the 20-block song is about 10 blocks.
        assertEquals(10 * Player.BLOCK, player.framesAfter(frames), Player.BLOCK);
    }

    /** With play to end of list, the end of a song starts the next one, and the list's end stops. */
    @Test
    public void endOfTrackAdvancesToTheListEnd() throws Exception {
        player.library(21, 10);
        player.service.setPlayMode(2);
        player.service.playTrack(true, 1, 0L, 0, 1L);
        // Both songs play through: 21 + 10 = 31 blocks.
        assertEquals(31 * Player.BLOCK, player.framesAfter(0), Player.BLOCK);
    }

    /** With repeat list, the end of the list's last song starts the list again. */
    @Test
    public void repeatListWrapsToTheFirstSong() throws Exception {
        long[] ids = player.library(10, 10);
        player.service.setPlayMode(3);
        player.service.playTrack(true, 1, 0L, 1, ids[1]);
        // Starting on the second 10-block song, 25 blocks can arrive only if the list wrapped back
        // to the first.
        assertTrue(player.playsAtLeast(25 * Player.BLOCK) >= 25 * Player.BLOCK);
    }

    /** The play-mode button stores the next mode of the cycle in the service's preferences. */
    @Test
    public void playModeButtonChangesMode() throws Exception {
        SharedPreferences prefs = player.activity.getSharedPreferences(
                player.activity.getPackageName() + ".service.PlayerPreferences", 0);
        int before = prefs.getInt("KEY_PLAY_MODE", -1);
        player.click(player.activity.findViewById(R.id.bottomBarButtonListPlayMode));
        int once = prefs.getInt("KEY_PLAY_MODE", -1);
        player.click(player.activity.findViewById(R.id.bottomBarButtonListPlayMode));
        // Each click must store a value different from the one before.
        assertNotEquals(before, once);
        assertNotEquals(once, prefs.getInt("KEY_PLAY_MODE", -1));
    }

    /** The expand button shows the effects panel, and a second tap hides it. */
    @Test
    public void expandButtonShowsAndHidesEffects() throws Exception {
        View effects = player.activity.findViewById(R.id.barExpandedLayout);
        int before = effects.getVisibility();
        player.click(player.activity.findViewById(R.id.barButtonExpand));
        assertEquals(View.VISIBLE, effects.getVisibility());
        player.click(player.activity.findViewById(R.id.barUpper));
        assertNotEquals(View.VISIBLE, effects.getVisibility());
        // The panel starts hidden, so the first click really shows it.
        assertNotEquals(View.VISIBLE, before);
    }
}
