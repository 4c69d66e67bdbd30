/*
 * Wires the bottom bar's five buttons, found inside the given root, to click listeners and shows
 * the current play mode as the mode button's icon. The play and mode buttons get listeners that
 * hold this controller. Previous, next and more get listeners built with an index and this
 * controller. Listeners read mode, isExpanded, controller, env, root, bar and stateHolder back
 * from this object, so these fields are shared state between the bar and its handlers.
 */
package player.ui;

import android.view.View;
import android.view.ViewGroup;

import app.audio.listener.ServiceContext;

import app.library.ui2.OptionClickListener;
import app.library.ui2.SelectClickListener;

import app.main.NavigationClickListener;
import app.main.UiEnv;

import requests.SaveRequestHolder;

import b1.UnboxedEnum;

import com.google.android.material.button.MaterialButton;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class BottomBarController {
    public final UiEnv env;
    public final View root;
    public final ServiceContext controller;
    public final Function0<SaveRequestHolder.PlaybackState> stateHolder;
    public final View bar;
    public final MaterialButton playButton;
    public final MaterialButton playMode, moreButton;

    /**
     * Play mode code, starting at 2. PlayModeClickListener searches its cycle {2, 1, 3, 4, 5} for
     * this value, and setPlayMode maps it to an icon.
     */
    public int mode = 2;
    /**
     * Read by the play button's listener, which enqueues a ModeCall with the negated value and,
     * when the value is true, also posts PlayerActionFunction.
     */
    public boolean isExpanded;

    public ResolvedTrack selectedTrack;


    public BottomBarController(
            UiEnv env,
            ViewGroup rootView,
            ServiceContext controller,
            PlaybackStateSupplier stateHolder
    ) {
        this.env = env;
        this.root = rootView;
        this.controller = controller;
        this.stateHolder = stateHolder;

        View bar = rootView.findViewById(R.id.bottomBar);
        this.bar = bar;

        View playView = bar.findViewById(R.id.bottomBarButtonPlay);
        this.playButton = (MaterialButton) playView;

        // Case 0 of MultiClickListener casts its target to BottomBarController, so the index and
        // this target must stay paired.
        this.playButton.setOnClickListener(new MultiClickListener(0, this));

        View playModeView = bar.findViewById(R.id.bottomBarButtonListPlayMode);
        this.playMode = (MaterialButton) playModeView;

        this.playMode.setOnClickListener(new PlayModeClickListener(this));

        View previousView = bar.findViewById(R.id.bottomBarButtonPrevious);
        MaterialButton previous = (MaterialButton) previousView;
        previous.setOnClickListener(new OptionClickListener(1,this));

        View nextView = bar.findViewById(R.id.bottomBarButtonNext);
        MaterialButton next = (MaterialButton) nextView;
        next.setOnClickListener(new SelectClickListener(1,this));

        View moreView = bar.findViewById(R.id.bottomBarButtonMore);
        this.moreButton = (MaterialButton) moreView;

        this.moreButton.setOnClickListener(new NavigationClickListener(2,this));

        // Runs last because it needs playMode assigned; it sets the icon for the starting mode 2.
        setPlayMode(mode);
    }

    /**
     * The field is written before the icon lookup. UnboxedEnum.ordinal picks a branch from 0 to 4,
     * and any other result throws NoWhenBranchMatchedException after mode has already changed.
     */
    public final void setPlayMode(int mode) {
        this.mode = mode;
        playMode.setIconResource(
                switch (UnboxedEnum.ordinal(mode)) {
                    case 0 -> R.drawable.ic_mode_track_end;
                    case 1 -> R.drawable.round_mode_list_24;
                    case 2 -> R.drawable.round_mode_loop_list_24;
                    case 3 -> R.drawable.ic_mode_repeat_track;
                    case 4 -> R.drawable.ic_mode_random;
                    default -> throw new NoWhenBranchMatchedException();
                }
        );
    }
}
