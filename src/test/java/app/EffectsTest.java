package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import com.galratec.musicplayer.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The effects panel's cards, from their controls to the audio and preferences they change. */
@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    private final Player player = new Player();

    @Before
    public void start() throws Exception {
        player.start();
    }

    /** E1 and issue 10: the Tempo card's 200 % button makes the track play in about half as many frames. */
    @Test
    public void tempoTwoPlaysHalfTheFrames() throws Exception {
        player.click(player.card(0).findViewById(R.id.buttonPreset200));
        assertEquals(Player.N / 2.0, player.playFlac().limit() / 2, Player.N * 0.05);
    }

    /** E3: the Rate card's 50 % button makes the track play in about twice as many frames. */
    @Test
    public void rateHalfPlaysTwiceTheFrames() throws Exception {
        player.click(player.card(2).findViewById(R.id.buttonPreset050));
        assertEquals(Player.N * 2.0, player.playFlac().limit() / 2, Player.N * 0.1);
    }

    /** E4: choosing Sonic on the Type card stores it as the engine. */
    @Test
    public void typeCardChoosesEngine() throws Exception {
        ViewGroup group = player.card(3).findViewById(R.id.radioGroup);
        ((CompoundButton) group.getChildAt(1)).setChecked(true);
        player.settle();
        SharedPreferences prefs = player.activity.getSharedPreferences(
                player.activity.getPackageName() + ".AudioService.TprEffect", 0);
        assertEquals(2, prefs.getInt("engineType", 1));
    }

    /** E7: a card's handle opens it and the open state is saved under the card's id. */
    @Test
    public void cardHandleOpensAndSaves() throws Exception {
        ViewGroup pitch = player.card(1);
        View content = pitch.findViewById(R.id.cardContent);
        assertEquals(View.GONE, content.getVisibility());
        player.click(pitch.findViewById(R.id.cardOpenHandle));
        assertEquals(View.VISIBLE, content.getVisibility());
        SharedPreferences prefs = player.activity.getSharedPreferences(
                player.activity.getPackageName() + ".EffectsCards", 0);
        assertTrue(prefs.getBoolean("Pitch / isOpen", false));
    }
}
