/*
 * Builds the expanded player screen in code. It has a scrolling list area at the top and, pinned
 * to the bottom, a panel with a seek slider, two time labels and a 72dp row of five transport
 * buttons. The constructor builds the whole tree once and stores its outermost view in root. Some
 * views carry ids that RelativeLayout rules in this file refer to so siblings can be placed.
 * getContext hands back the same Context, which lets dp turn the dp sizes into pixels.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;

import widget.StyledTextView;

import slider.SeekSlider;

public final class PlayerControlsView implements ContextOwner {
    /**
     * Every view here is created with this context, and getContext returns it for dp conversions.
     */
    public final Context context;
    /**
     * Outermost view, assigned only after the whole tree is built; PlayerView places it inside its
     * hidden playerView frame.
     */
    public final RelativeLayout root;

    public PlayerControlsView(Context context) {
        // A null context fails here with a NullPointerException before any view is made.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        RelativeLayout relativeLayout = new RelativeLayout(context);
        Context context2 = relativeLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, a reference in the theme attribute is followed to its final
        // value, and data is then used as the background color.
        context2.getTheme().resolveAttribute(R.attr.currentQueueBackgroundColor, typedValue, true);
        relativeLayout.setBackgroundColor(typedValue.data);
        FrameLayout frameLayout = new FrameLayout(context);
        ScrollView scrollView = new ScrollView(context);
        scrollView.setId(R.id.listContainer);
        LinearLayout linearLayout = new LinearLayout(context);
        // Orientation 1 is vertical, so children of currentList stack top to bottom.
        linearLayout.setOrientation(1);
        linearLayout.setId(R.id.currentList);
        // Mask 13 is bits 1, 4 and 8, so left is forced to 0 and top keeps dp 8. The padding comes
        // out as 0, 8dp, 0, 0, which matches the height of the top shadow.
        ViewUtilsKt.applyPadding(linearLayout, 0, ViewUtilsKt.dp(this, 8), 13);
        // Height wraps the content, so the ScrollView can scroll once the list grows taller than
        // the frame.
        scrollView.addView(linearLayout, new FrameLayout.LayoutParams(-1, -2));
        frameLayout.addView(scrollView, new FrameLayout.LayoutParams(-1, -1));
        View view = new View(context);
        view.setBackgroundResource(R.drawable.scroll_shadow);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, ViewUtilsKt.dp(this, 8));
        // Gravity 48 is TOP. This shadow is added after the ScrollView, so it draws over the
        // list's upper edge.
        layoutParams.gravity = 48;
        frameLayout.addView(view, layoutParams);
        View view2 = new View(context);
        view2.setBackgroundResource(R.drawable.scroll_shadow_reversed);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, ViewUtilsKt.dp(this, 8));
        // Gravity 80 is BOTTOM, placing the reversed shadow over the list's lower edge.
        layoutParams2.gravity = 80;
        frameLayout.addView(view2, layoutParams2);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, -2);
        // Rule 2 keeps the list area ABOVE the bottom panel, and rule 10 pins it to the top. The
        // panel is added later, but RelativeLayout matches sibling ids when it lays out, so the id
        // only has to be present by then.
        layoutParams3.addRule(2, R.id.bottomPanelContainer);
        layoutParams3.addRule(10);
        relativeLayout.addView(frameLayout, layoutParams3);
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(1);
        // The list area's ABOVE rule points at this id, so changing it breaks that link.
        linearLayout2.setId(R.id.bottomPanelContainer);
        Context context3 = linearLayout2.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        TypedValue typedValue2 = new TypedValue();
        context3.getTheme().resolveAttribute(R.attr.trackListBackgroundColor, typedValue2, true);
        linearLayout2.setBackgroundColor(typedValue2.data);
        SeekSlider slider = new SeekSlider(context);
        slider.setId(R.id.seekBar);
        // The slider does not save its own state, so a recreated view starts from its defaults
        // rather than from a restored position.
        slider.setSaveEnabled(false);
        // Scale -1 on x mirrors the slider, putting value 0 at the right end and 1 at the left.
        slider.setScaleX(-1.0f);
        slider.setValueFrom(0.0f);
        // The range is 0 to 1, so the value is a fraction of the track; 0.25 means a quarter.
        slider.setValueTo(1.0f);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
        // Mask 10 is bits 2 and 8, which zeroes top and bottom. The slider ends up with 16dp
        // margins on the left and right only.
        ViewUtilsKt.applyMargins(layoutParams4, ViewUtilsKt.dp(this, 16), 0, ViewUtilsKt.dp(this, 16), 0, 10);
        linearLayout2.addView(slider, layoutParams4);
        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setOrientation(0);
        StyledTextView styledTextView = new StyledTextView(context, null);
        styledTextView.setId(R.id.currentTimer);
        styledTextView.setGravity(3);
        styledTextView.setText("0:00");
        // Unit 2 is sp, so the 13 size follows the user's font scale.
        styledTextView.setTextSize(2, 13.0f);
        StyledTextView styledTextView2 = new StyledTextView(context, null);
        styledTextView2.setId(R.id.currentTimerTotal);
        styledTextView2.setGravity(5);
        styledTextView2.setText("0:00");
        styledTextView2.setTextSize(2, 13.0f);
        // Width 0 with weight 1 on both labels splits the row into equal halves. Gravity 3
        // left-aligns currentTimer and gravity 5 right-aligns currentTimerTotal.
        for (View view3 : new StyledTextView[]{styledTextView, styledTextView2}) {
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(0, -2);
            layoutParams5.weight = 1.0f;
            linearLayout3.addView(view3, layoutParams5);
        }
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, -2);
        // Same mask and values as the slider, so the labels get the same 16dp side insets as the
        // slider.
        ViewUtilsKt.applyMargins(layoutParams6, ViewUtilsKt.dp(this, 16), 0, ViewUtilsKt.dp(this, 16), 0, 10);
        linearLayout2.addView(linearLayout3, layoutParams6);
        RelativeLayout relativeLayout2 = new RelativeLayout(context);
        relativeLayout2.setId(R.id.playerButtonContainer);
        // Play/pause takes its look from the playerButtonStyle theme attribute and starts with the
        // play icon.
        MaterialButton materialButton = new MaterialButton(context, null, R.attr.playerButtonStyle);
        materialButton.setId(R.id.playerPlayPause);
        materialButton.setIconResource(R.drawable.ic_play);
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(ViewUtilsKt.dp(this, 72), ViewUtilsKt.dp(this, 72));
        // Rule 13 centers the 72dp square button, and both side groups anchor to it.
        layoutParams7.addRule(13);
        relativeLayout2.addView(materialButton, layoutParams7);
        LinearLayout linearLayout4 = new LinearLayout(context);
        linearLayout4.setOrientation(0);
        MaterialButton materialButton2 = new MaterialButton(context, null, R.attr.altPlayerButtonStyle);
        materialButton2.setId(R.id.previousTrack);
        materialButton2.setIconResource(R.drawable.ic_play_previous);
        MaterialButton materialButton3 = new MaterialButton(context, null, R.attr.altPlayerButtonStyle);
        materialButton3.setId(R.id.seekBackward);
        materialButton3.setIconResource(R.drawable.ic_media_rew);
        // Previous is added first, so it sits at the outer left and seek-backward sits next to the
        // center button; the two share the group through equal weights.
        for (View view4 : new MaterialButton[]{materialButton2, materialButton3}) {
            LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(0, -1);
            layoutParams8.weight = 1.0f;
            linearLayout4.addView(view4, layoutParams8);
        }
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(-2, -1);
        // Rule 9 pins the group to the left edge and rule 0 keeps it left of play/pause, bounding
        // it between the two.
        layoutParams9.addRule(9);
        layoutParams9.addRule(0, R.id.playerPlayPause);
        relativeLayout2.addView(linearLayout4, layoutParams9);
        LinearLayout linearLayout5 = new LinearLayout(context);
        linearLayout5.setOrientation(0);
        MaterialButton materialButton4 = new MaterialButton(context, null, R.attr.altPlayerButtonStyle);
        materialButton4.setId(R.id.nextTrack);
        materialButton4.setIconResource(R.drawable.ic_play_next);
        MaterialButton materialButton5 = new MaterialButton(context, null, R.attr.altPlayerButtonStyle);
        materialButton5.setId(R.id.seekForward);
        materialButton5.setIconResource(R.drawable.ic_media_ff);
        // Next is added first, so it sits beside the center button and seek-forward sits at the
        // outer right.
        for (View view5 : new MaterialButton[]{materialButton4, materialButton5}) {
            LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(0, -1);
            layoutParams10.weight = 1.0f;
            linearLayout5.addView(view5, layoutParams10);
        }
        RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(-2, -1);
        // Rule 11 pins this group to the right edge and rule 1 keeps it right of play/pause,
        // mirroring the left group.
        layoutParams11.addRule(11);
        layoutParams11.addRule(1, R.id.playerPlayPause);
        relativeLayout2.addView(linearLayout5, layoutParams11);
        // The button row is a fixed 72dp, matching the center button's size.
        linearLayout2.addView(relativeLayout2, new LinearLayout.LayoutParams(-1, ViewUtilsKt.dp(this, 72)));
        RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(-1, -2);
        // Rule 12 pins the panel to the bottom; the list area's ABOVE rule resolves against it.
        layoutParams12.addRule(12);
        relativeLayout.addView(linearLayout2, layoutParams12);
        // root is set last, so it refers to the fully built tree.
        this.root = relativeLayout;
    }

    /**
     * Returns the constructor's context; each dp call made on this object reads it from here.
     */
    @Override // app.ui.ContextOwner
    public Context getContext() {
        return this.context;
    }
}
