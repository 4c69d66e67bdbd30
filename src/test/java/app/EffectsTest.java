/*
 * Robolectric tests that work the effects cards through the shared Player helper. Each test
 * clicks, drags or picks a dialog value, then checks either the PCM that playFlac returns or what
 * the service wrote to its SharedPreferences files. JUnit builds a new instance, and so a new
 * Player, for every test; start runs before each test and Start.stop after. Frame counts divide
 * PCM shorts by two, one left and one right sample per frame. Doubles are saved as long bits and
 * read back with Double.longBitsToDouble.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import java.nio.ShortBuffer;
import com.galratec.musicplayer.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The effects panel's cards, from their controls to the audio and preferences they change. */
@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    private final Player player = new Player();

    @Before
    public void start() throws Exception {
        player.start();
    }

    @After
    public void stop() {
        Start.stop();
    }

    /** The Tempo card's 200 % button makes the track play in about half as many frames. */
    @Test
    public void tempoTwoPlaysHalfTheFrames() throws Exception {
        player.click(player.card(0).findViewById(R.id.buttonPreset200));
        // Expects N/2 frames within 0.05 × N either way. Example: N = 1000 accepts 450 to 550.
        assertEquals(Player.N / 2.0, player.playFlac().limit() / 2, Player.N * 0.05);
    }

    /** The Tempo card's value button opens a percent picker preset to 100; picking 50 and OK stores tempo 0.5. */
    @Test
    public void tempoPercentPickerSetsTheTempo() throws Exception {
        // Card 0's picker opens at 100, and 50 is picked; 50 % is stored as 0.5.
        assertEquals(0.5, pick(0, 100, 50, "tempo"), 1e-6);
    }

    /** Opens a card's value picker, checks the value it opens at, picks another and confirms; returns the service's stored key. */
    double pick(int card, int opens, int picked, String key) throws Exception {
        player.click(player.card(card).findViewById(R.id.buttonValue));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is a ViewGroup whose first child is the picker.
        NumberPicker picker = (NumberPicker) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        assertEquals(opens, picker.getValue());
        picker.setValue(picked);
        player.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // A missing key reads as 0 bits, which is 0.0, so a value the service never saved fails
        // the caller's assertion.
        SharedPreferences prefs = player.activity.getSharedPreferences(
                player.activity.getPackageName() + ".AudioService.TprEffect", 0);
        return Double.longBitsToDouble(prefs.getLong(key, 0L));
    }

    /** Dragging the Tempo card's slider to its right end stores tempo 4 (2^2) and shows 400 %. */
    @Test
    public void tempoSliderSetsTheTempo() throws Exception {
        // The bar is expanded first; the width check then confirms the slider was laid out before
        // the drag.
        player.click(player.activity.findViewById(R.id.barButtonExpand));
        View slider = player.card(0).findViewById(R.id.slider);
        assertTrue(slider.getWidth() > 0);
        player.drag(slider, slider.getWidth());
        assertEquals("400%", ((android.widget.Button) player.card(0).findViewById(R.id.buttonValue)).getText().toString());
        SharedPreferences prefs = player.activity.getSharedPreferences(
                player.activity.getPackageName() + ".AudioService.TprEffect", 0);
        assertEquals(4.0, Double.longBitsToDouble(prefs.getLong("tempo", 0L)), 1e-6);
    }

    /** The Pitch card's 200 % button doubles the pitch (the reversed ramp falls 2 a frame, not 1) at the same length. */
    @Test
    public void pitchTwoDoublesTheSlope() throws Exception {
        player.click(player.card(1).findViewById(R.id.buttonPreset200));
        ShortBuffer played = player.playFlac();
        int frames = played.limit() / 2;
        // Pitch alone must keep N frames, within 5 %.
        assertEquals(Player.N, frames, Player.N * 0.05);
        // steps holds the absolute difference between neighbouring left samples, which are every
        // other short. The middle of the sorted array is the median, so a few uneven steps cannot
        // move it.
        int[] steps = new int[Player.N - 1];
        for (int i = 1; i < Player.N; i++) steps[i - 1] = Math.abs(played.get(2 * i) - played.get(2 * i - 2));
        java.util.Arrays.sort(steps);
        assertEquals(2, steps[steps.length / 2]);
    }

    /** At pitch 2 the Sonic engine keeps the length: its flush hands out what is still buffered, not half of it. */
    @Test
    public void sonicFlushAtPitchTwoKeepsTheLength() {
        // Built directly from a stereo format, so the flush is tested without the player.
        app.audio.engine.SonicEngine engine = new app.audio.engine.SonicEngine(new media.decode.AudioFormat(Player.RATE, 2));
        engine.setPitch(2.0);
        java.nio.ByteBuffer pcm = java.nio.ByteBuffer.allocate(Player.BLOCK * 4).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // Each frame is 4 little-endian bytes: the left sample is sample(i) and the right is its
        // negation.
        for (int i = 0; i < Player.BLOCK; i++) pcm.putShort(Player.sample(i)).putShort((short) -Player.sample(i));
        engine.writeInput(pcm.capacity(), pcm.array());
        engine.flush();
        // availableBytes / 4 is frames. All BLOCK frames must come out within 2 %, and half of
        // them would fail.
        assertEquals(Player.BLOCK, engine.availableBytes() / 4, Player.BLOCK * 0.02);
    }

    /** The Pitch card's value button opens a picker in tenths of a semitone at 0; +12.0 and OK stores pitch 2. */
    @Test
    public void pitchPickerSetsSemitones() throws Exception {
        // The picker starts at 240 for 0 semitones, counted in tenths. So 360 is (360 - 240) / 10
        // = +12.0, one octave, and the pitch is 2^(12/12) = 2.
        assertEquals(2.0, pick(1, 240, 360, "pitch"), 1e-6);
    }

    /** The Rate card's 50 % button makes the track play in about twice as many frames. */
    @Test
    public void rateHalfPlaysTwiceTheFrames() throws Exception {
        player.click(player.card(2).findViewById(R.id.buttonPreset050));
        // A looser check here: within 0.1 × N of 2N frames.
        assertEquals(Player.N * 2.0, player.playFlac().limit() / 2, Player.N * 0.1);
    }

    /** Choosing Sonic on the Type card stores it as the engine, and the rebuilt engine keeps the tempo set before (200 %: half the frames). */
    @Test
    public void typeCardChoosesEngine() throws Exception {
        // Tempo is set on the default engine before switching, so the final check shows the
        // setting survives the rebuild.
        player.click(player.card(0).findViewById(R.id.buttonPreset200));
        // The second radio child is stored as engineType 2. getInt's default of 1 would fail the
        // check if nothing was saved.
        ViewGroup group = player.card(3).findViewById(R.id.radioGroup);
        ((CompoundButton) group.getChildAt(1)).setChecked(true);
        player.settle();
        SharedPreferences prefs = player.activity.getSharedPreferences(
                player.activity.getPackageName() + ".AudioService.TprEffect", 0);
        assertEquals(2, prefs.getInt("engineType", 1));
        assertEquals(Player.N / 2.0, player.playFlac().limit() / 2, Player.N * 0.05);
    }

    /** SoundTouch manual shows its sliders; a row's number picker and another row's slider each store their window. */
    @Test
    public void manualEngineWindows() throws Exception {
        player.click(player.activity.findViewById(R.id.barButtonExpand));
        // The third radio child is engineType 3. Child 3 of the group is the row container it
        // makes visible.
        ViewGroup group = player.card(3).findViewById(R.id.radioGroup);
        ((CompoundButton) group.getChildAt(2)).setChecked(true);
        player.settle();
        ViewGroup rows = (ViewGroup) group.getChildAt(3);
        assertEquals(View.VISIBLE, rows.getVisibility());
        // Row 0's picker opens at 40 and is set to 100, the sequenceMs saved below.
        player.click(rows.getChildAt(0).findViewById(R.id.buttonValue));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker picker = (NumberPicker) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        assertEquals(40, picker.getValue());
        picker.setValue(100);
        player.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Row 2's slider is dragged to its right end, giving overlapMs 20. Row 1 is not touched
        // and keeps seekWindowMs 15.
        View slider = rows.getChildAt(2).findViewById(R.id.slider);
        assertTrue(slider.getWidth() > 0);
        player.drag(slider, slider.getWidth());
        SharedPreferences prefs = player.activity.getSharedPreferences(
                player.activity.getPackageName() + ".AudioService.TprEffect", 0);
        assertEquals(3, prefs.getInt("engineType", 1));
        assertEquals("{\"sequenceMs\":100,\"seekWindowMs\":15,\"overlapMs\":20}", prefs.getString("engineParams", ""));
    }

    /** With the Loop Range card's box checked, play keeps looping the track (until paused) and the range is saved with it. */
    @Test
    public void loopRangeLoops() throws Exception {
        // A first play measures the track length in frames.
        int frames = player.playFlac().limit() / 2;
        ViewGroup loop = player.card(4);
        player.click(loop.findViewById(R.id.cardOpenHandle));
        player.click(loop.findViewById(R.id.checkboxEnabled));
        View play = player.activity.findViewById(R.id.bottomBarButtonPlay);
        player.click(play);
        // Reaching 3N frames past the track's length requires play to wrap back to the start.
        int played = player.playsAtLeast(frames + 3 * Player.N);
        player.click(play);
        // The count taken right after pausing must not grow while settling, which shows that pause
        // stopped the loop.
        int paused = player.size() / 4;
        player.settle();
        assertEquals(paused, player.size() / 4);
        assertTrue(played >= frames + 3 * Player.N);
        SharedPreferences prefs = player.activity.getSharedPreferences(
                player.activity.getPackageName() + ".service.PlayerPreferences", 0);
        // The message lists every saved preference if LoopRangeEffect is missing.
        assertTrue(prefs.getAll().toString(), prefs.getAll().toString().contains("LoopRangeEffect"));
    }

    /** The start and end buttons' min/sec/ms pickers (time left, as playback runs in reverse) narrow the loop to 200–500 ms of the reversed track. */
    @Test
    public void loopRangeButtonsSetTheRange() throws Exception {
        player.playFlac();
        ViewGroup loop = player.card(4);
        player.click(loop.findViewById(R.id.cardOpenHandle));
        player.click(loop.findViewById(R.id.checkboxEnabled));
        // Times are time left: 1750 and 1450 ms are 300 ms apart, the width of the 200–500 ms
        // window.
        pickTimeLeft(loop.findViewById(R.id.buttonRangeRight), 1750);
        pickTimeLeft(loop.findViewById(R.id.buttonRangeLeft), 1450);
        int before = player.size() / 4;
        player.click(player.activity.findViewById(R.id.bottomBarButtonPlay));
        player.playsAtLeast(before + 2 * Player.N);
        player.click(player.activity.findViewById(R.id.bottomBarButtonPlay));
        ShortBuffer played = player.playedUntilQuiet();
        // Reversed frames 8820..22050 hold left samples 7195 down to -6035.
        int min = Short.MAX_VALUE, max = Short.MIN_VALUE;
        // 2N left samples, taken from where this play began, must all fall inside the window's
        // values.
        for (int i = before; i < before + 2 * Player.N; i++) {
            min = Math.min(min, played.get(2 * i));
            max = Math.max(max, played.get(2 * i));
        }
        // The bounds leave slack around 7195 and -6035; the message shows the range found.
        assertTrue(min + ".." + max, min > -6200 && min < -5000 && max > 6000 && max < 7400);
    }

    /** Dragging the range slider's first thumb to the middle saves the loop start (µs) with the track. */
    @Test
    public void loopRangeSliderSetsTheStart() throws Exception {
        player.playFlac();
        player.click(player.activity.findViewById(R.id.barButtonExpand));
        ViewGroup loop = player.card(4);
        player.click(loop.findViewById(R.id.cardOpenHandle));
        player.click(loop.findViewById(R.id.checkboxEnabled));
        View slider = loop.findViewById(R.id.rangeSlider);
        assertTrue(slider.getWidth() > 0);
        // Half the width puts the first thumb mid-track: 975000 µs is half of 1950000 µs.
        player.drag(slider, slider.getWidth() / 2f);
        SharedPreferences prefs = player.activity.getSharedPreferences(
                player.activity.getPackageName() + ".service.PlayerPreferences", 0);
        // replace strips backslashes, since the range is stored as JSON escaped inside another
        // string.
        assertTrue(prefs.getAll().toString(), prefs.getAll().toString().replace("\\", "").contains("\"start\":975000"));
    }

    /** Sets a loop range button's picker dialog to the given time left (ms, under a minute) and confirms it. */
    private void pickTimeLeft(View button, int ms) throws InterruptedException {
        player.click(button);
        // Example: 1750 sets 1 second and 750 ms; the minutes picker is left as it is.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.secondsPicker)).setValue(ms / 1000);
        ((NumberPicker) dialog.findViewById(R.id.msPicker)).setValue(ms % 1000);
        player.click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The Equalizer card's box turns the equalizer on, and the service saves that. */
    @Test
    public void equalizerBoxEnables() throws Exception {
        ViewGroup equalizer = player.card(5);
        player.click(equalizer.findViewById(R.id.cardOpenHandle));
        player.click(equalizer.findViewById(R.id.checkboxEnabled));
        SharedPreferences prefs = player.activity.getSharedPreferences(
                player.activity.getPackageName() + ".AudioService.EqEffect", 0);
        // The message shows the raw model. With the {} default, getBoolean throws when nothing was
        // saved.
        assertTrue(prefs.getString("KEY_MODEL", ""), new org.json.JSONObject(prefs.getString("KEY_MODEL", "{}")).getBoolean("KEY_ENABLED"));
    }

    /** A card's handle opens it and the open state is saved under the card's id. */
    @Test
    public void cardHandleOpensAndSaves() throws Exception {
        ViewGroup pitch = player.card(1);
        View content = pitch.findViewById(R.id.cardContent);
        // Cards start closed. One handle click shows the content and saves the Pitch / isOpen flag
        // in the .EffectsCards file.
        assertEquals(View.GONE, content.getVisibility());
        player.click(pitch.findViewById(R.id.cardOpenHandle));
        assertEquals(View.VISIBLE, content.getVisibility());
        SharedPreferences prefs = player.activity.getSharedPreferences(
                player.activity.getPackageName() + ".EffectsCards", 0);
        assertTrue(prefs.getBoolean("Pitch / isOpen", false));
    }
}
