/*
 * Builds the effects screen by appending six collapsible cards in a fixed order to
 * innerEffectsLayout, followed by an ad banner container. Every card shares one EffectsRegistry
 * bound to the service controller. Every card also shares one private preferences file that holds
 * its open state. Tempo, pitch, rate and type are kept as fields; the loop range and equalizer
 * cards are reachable only through the layout.
 */
package player.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.AdBannerController;

import app.audio.engine.EffectEvent;
import app.audio.listener.ServiceContext;

import app.cards.EffectCardLayout;

import app.effects.ui.EqualizerPanel;
import app.effects.ui.PitchEffect;
import app.effects.ui.SecondaryValueSelector;
import app.effects.ui.SecondaryValueControl;
import app.effects.ui.PrimaryValueSelector;
import app.effects.ui.PrimaryValueControl;
import app.effects.ui.TimeRangeHolder;
import app.effects.ui.TimeStretchPanel;

import app.main.UiEnv;

public final class EffectsPanel {
	public final UiEnv env;

	public final LinearLayout innerLayout;
	public final EffectsRegistry registry;
	public final SharedPreferences prefs;

	public final PrimaryValueControl tempoCard;
	public final PitchEffect pitchCard;
	public final SecondaryValueControl rateCard;
	public final TimeStretchPanel typeCard;
	public final AdBannerController adBanner;

	public EffectsPanel(UiEnv env, ViewGroup rootView, ServiceContext controller) {
		this.env = env;
		this.innerLayout = rootView.findViewById(R.id.innerEffectsLayout);
		registry = new EffectsRegistry(controller);
		// The file name is the package name plus ".EffectsCards". CardToggleListener writes its
		// keys, and addEffectCard reads them.
		prefs = env.activity.getSharedPreferences(env.activity.getPackageName() + ".EffectsCards", Context.MODE_PRIVATE);
		tempoCard = new PrimaryValueControl(EffectEvent.TEMPO, PrimaryValueSelector.INSTANCE);
		pitchCard = new PitchEffect();
		rateCard = new SecondaryValueControl(EffectEvent.RATE, SecondaryValueSelector.INSTANCE);
		typeCard = new TimeStretchPanel();

		// The id string is also the preference key prefix, so renaming an id loses its saved open
		// state. The boolean applies only when nothing is saved: Tempo and Type start expanded,
		// the other four collapsed.
		addEffectCard("Tempo", R.string.tempo, tempoCard, true);
		addEffectCard("Pitch", R.string.pitch, pitchCard, false);
		addEffectCard("Rate", R.string.rate, rateCard, false);
		addEffectCard("Type", R.string.type, typeCard, true);
		addEffectCard("Loop Range", R.string.loop_range, new TimeRangeHolder(), false);
		addEffectCard("Equalizer", R.string.equalizer, new EqualizerPanel(), false);

		// Added after all the cards, so the banner container sits at the end of the list. It is
		// then handed to AdBannerController together with the consent manager.
		FrameLayout adContainer = new FrameLayout(env.activity);
		adContainer.setBackgroundResource(R.color.ad_background);
		innerLayout.addView(adContainer, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		));

		adBanner = new AdBannerController(env.consentManager, adContainer);
	}

	/**
	 * Builds one card frame, fills in the title, attaches the content, wires the toggle handle,
	 * restores the open state and appends the frame to innerLayout. cardRoot and
	 * cardContentWrapper are assigned first because createContent and setOpen read them.
	 */
	public final void addEffectCard(String id, int titleResId, EffectCard card, boolean expandedByDefault) {
		String title = env.activity.getString(titleResId);

		EffectsRegistry effectsClient = registry;
		EffectCardLayout binding = new EffectCardLayout(env.activity);
		FrameLayout cardRoot = binding.root;
		card.cardRoot = cardRoot;
		TextView titleView = cardRoot.findViewById(R.id.cardTitle);

		titleView.setText(title);

		View contentView = card.cardRoot.findViewById(R.id.cardContent);
		card.cardContentWrapper = (ViewGroup) contentView;

		// createContent receives the wrapper as its parent, and the view it returns is attached to
		// the wrapper just below, with match-parent width and wrap-content height.
		View contentView1 = card.createContent(env, card.cardContentWrapper, effectsClient);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);

		card.cardContentWrapper.addView(contentView1, params);

		cardRoot.findViewById(R.id.cardOpenHandle).setOnClickListener(
				new CardToggleListener(card, prefs, id));

		card.isOpen = true;
		// With no saved key, such as a first run, Pitch passes false, so setOpen hides its content
		// wrapper and shows the closed icon.
		card.setOpen(prefs.getBoolean(id.concat(" / isOpen"), expandedByDefault));

		FrameLayout root = card.cardRoot;
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);

		innerLayout.addView(root, params2);
	}
}
