/*
 * Flips an effect card open or closed on click and saves the new state under cardId + " / isOpen",
 * the same key EffectsPanel.addEffectCard reads when it builds the card.
 */
package player.ui;

import android.content.SharedPreferences;
import android.view.View;

public final class CardToggleListener implements View.OnClickListener {
    public final EffectCard card;
    public final SharedPreferences prefs;
    public final String cardId;

    public CardToggleListener(EffectCard card, SharedPreferences prefs, String cardId) {
        this.card = card;
        this.prefs = prefs;
        this.cardId = cardId;
    }

    @Override
    public final void onClick(View view) {
        EffectCard card = this.card;
        SharedPreferences prefs = this.prefs;
        String id = this.cardId;

        card.setOpen(!card.isOpen);
        // isOpen is read after setOpen, so the saved value is the new state; an open card stores
        // false.
        prefs.edit().putBoolean(id.concat(" / isOpen"), card.isOpen).apply();
    }
}
