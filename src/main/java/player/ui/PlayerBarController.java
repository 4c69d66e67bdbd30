/*
 * Presenter for the player bar. On binding, it registers PlayerBarCallbacks with the audio service
 * connector and keeps the returned ServiceContext. It then builds the upper bar, lower bar, seek
 * section and effects panel, all sharing that context and the root view. When it is not
 * expandable, the expanded panel stays open. Otherwise, toggleExpanded opens and closes it with an
 * animated transition. In both cases the ad banner's pending flag follows the expanded state.
 * releaseSession tears down the banner and hands the service context back to the callback hub.
 */
package player.ui;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import ads.AdBannerController;
import core.Presenter;
import callbacks.PlayButtonAction;
import app.service.connector.CallbackRegistry;
import app.main.UiEnv;
import kotlin.jvm.internal.Intrinsics;
import app.audio.listener.ServiceContext;
import transition.BoundsTransition;
import transition.FadeTransition;
import transition.TransitionManager;
import transition.TransitionSet;
import app.savedfiles.ServiceRunnable;

public final class PlayerBarController extends Presenter {
    public final boolean expandable;
    public EffectsPanel expandedBar;
    /**
     * Always true when expandable is false; otherwise flipped by toggleExpanded.
     */
    public boolean expanded;
    public ViewModelHolder helper;
    public BottomBarController lowerBar;
    public ServiceContext player;
    public ViewGroup rootView;
    public SeekBarSection seekBar;
    public PlayerBar upperBar;

    public PlayerBarController(Presenter<?> presenter, boolean expandable) {
        super(presenter);
        this.expandable = expandable;
    }

    @Override
    public final void onBind(View view, Object obj) {
        UiEnv env = (UiEnv) obj;
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(env, "arg");
        this.helper = new ViewModelHolder(env.activity);
        // The service context must exist before the bars below are built, since the lower bar,
        // seek section and effects panel each take it.
        this.player = (ServiceContext) env.getAudioServiceConnector().register(new PlayerBarCallbacks(env, this));
        this.rootView = (ViewGroup) view;
        this.upperBar = new PlayerBar(env, view, new PlayButtonAction(this, env));
        ViewGroup viewGroup = this.rootView;
        Intrinsics.checkNotNull(viewGroup);
        ServiceContext serviceContext = this.player;
        Intrinsics.checkNotNull(serviceContext);
        this.lowerBar = new BottomBarController(env, viewGroup, serviceContext, new PlaybackStateSupplier(this));
        ViewGroup viewGroup2 = this.rootView;
        Intrinsics.checkNotNull(viewGroup2);
        ServiceContext serviceContext2 = this.player;
        Intrinsics.checkNotNull(serviceContext2);
        this.seekBar = new SeekBarSection(env, viewGroup2, serviceContext2);
        ViewGroup viewGroup3 = this.rootView;
        Intrinsics.checkNotNull(viewGroup3);
        ServiceContext serviceContext3 = this.player;
        Intrinsics.checkNotNull(serviceContext3);
        this.expandedBar = new EffectsPanel(env, viewGroup3, serviceContext3);
        // Without expansion, the panel starts open: the banner is marked pending and refreshed,
        // the expand button is removed and the expanded layout is shown.
        if (!this.expandable) {
            AdBannerController adBannerController = this.expandedBar.adBanner;
            if (adBannerController != null && !adBannerController.pending) {
                adBannerController.pending = true;
                adBannerController.scheduleUpdate();
            }
            this.expanded = true;
            View expandButtonRoot = this.rootView;
            Intrinsics.checkNotNull(expandButtonRoot);
            expandButtonRoot.findViewById(R.id.barButtonExpand).setVisibility(8);
            View expandedLayoutRoot = this.rootView;
            Intrinsics.checkNotNull(expandedLayoutRoot);
            expandedLayoutRoot.findViewById(R.id.barExpandedLayout).setVisibility(0);
            return;
        }
        // A single action object serves both the expand button and taps on the upper bar, so
        // either one toggles the same state.
        HideBarAction hideBarAction = new HideBarAction(env, this);
        ViewGroup viewGroup4 = this.rootView;
        Intrinsics.checkNotNull(viewGroup4);
        viewGroup4.findViewById(R.id.barButtonExpand).setOnClickListener(new ActionClickListener(hideBarAction));
        ViewGroup viewGroup5 = this.rootView;
        Intrinsics.checkNotNull(viewGroup5);
        viewGroup5.findViewById(R.id.barUpper).setOnClickListener(new MultiClickListener(1, hideBarAction));
    }

    @Override
    public final void releaseSession() {
        AdBannerController adBannerController;
        EffectsPanel effectsPanel = this.expandedBar;
        // The banner may be absent, so it is destroyed only when both the panel and the banner
        // exist.
        if (effectsPanel != null && (adBannerController = effectsPanel.adBanner) != null) {
            adBannerController.onDestroy();
        }
        ServiceContext serviceContext = this.player;
        Intrinsics.checkNotNull(serviceContext);
        CallbackRegistry hub = serviceContext.hub;
        // player is dereferenced without a guard, so this assumes onBind has run.
        hub.pendingClients.add(serviceContext);
        ServiceRunnable hubTask = new ServiceRunnable(1, hub);
        hub.handler.post(hubTask);
    }

    /**
     * rootView must already be set by onBind. A non-expandable bar ignores the call.
     */
    public final void toggleExpanded() {
        if (!this.expandable) {
            return;
        }
        View expandedLayout = this.rootView.findViewById(R.id.barExpandedLayout);
        boolean nowExpanded = !this.expanded;
        this.expanded = nowExpanded;
        // The banner's pending flag mirrors the new expanded state, and scheduleUpdate runs only
        // when the flag actually flips.
        if (nowExpanded) {
            EffectsPanel effectsPanel = this.expandedBar;
            if (effectsPanel != null) {
                AdBannerController adBannerController = effectsPanel.adBanner;
                if (adBannerController != null && !adBannerController.pending) {
                    adBannerController.pending = true;
                    adBannerController.scheduleUpdate();
                }
            }
        } else {
            EffectsPanel effectsPanel2 = this.expandedBar;
            if (effectsPanel2 != null) {
                AdBannerController adBannerController2 = effectsPanel2.adBanner;
                if (adBannerController2 != null && adBannerController2.pending) {
                    adBannerController2.pending = false;
                    adBannerController2.scheduleUpdate();
                }
            }
        }
        // Bounds and fade transitions over 200 ms target the expanded layout and the root. They
        // are begun before the visibility change below so that change is animated.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.setOrdering(0);
        transitionSet.addTransition(new BoundsTransition());
        transitionSet.addTransition(new FadeTransition());
        transitionSet.setDuration(200L);
        transitionSet.addTarget(expandedLayout);
        transitionSet.addTarget(this.rootView);
        TransitionManager.beginDelayedTransition(this.rootView, transitionSet);
        expandedLayout.setVisibility(this.expanded ? 0 : 8);
        View expandButton = this.rootView.findViewById(R.id.barButtonExpand);
        Intrinsics.checkNotNullExpressionValue(expandButton, "rootView!!.findViewById(R.id.barButtonExpand)");
        ((MaterialButton) expandButton).setIconResource(this.expanded ? R.drawable.icon_chevron_up : R.drawable.icon_chevron_down);
    }
}
