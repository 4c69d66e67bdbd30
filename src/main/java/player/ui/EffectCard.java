/*
 * Base for a collapsible effect card. Subclasses build their content in createContent, and setOpen
 * shows or hides cardContentWrapper and swaps the switch icon. cardRoot and cardContentWrapper
 * must be assigned before setOpen runs, as EffectsPanel.addEffectCard does.
 */
package player.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.main.UiEnv;

public abstract class EffectCard {
    public boolean isOpen = true;
    public FrameLayout cardRoot;
    public ViewGroup cardContentWrapper;

    public abstract View createContent(
            UiEnv env, ViewGroup parent, EffectsRegistry effectsClient
    );

    public final void setOpen(boolean isOpen) {
        this.isOpen = isOpen;

        AppCompatImageView openSwitch = (AppCompatImageView) cardRoot.findViewById(R.id.cardOpenSwitch);
        cardContentWrapper.setVisibility(isOpen ? View.VISIBLE : View.GONE);

        openSwitch.setImageResource(
                isOpen ? R.drawable.ic_card_open : R.drawable.ic_card_closed
        );
    }
}
