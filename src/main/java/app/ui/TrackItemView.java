/*
 * Builds one track row: artwork with a spinner overlaid on it, a track line and an optional artist
 * line, and two buttons on the right, all over a faint full-size progress bar. A centered
 * empty-list message can replace this content when shown. Of the views, only the empty text, the
 * two buttons and root are kept as fields; the rest carry only ids. RelativeLayout rules tie the
 * text column to the artwork and to the button container by id. PlayerView uses root as its 64dp
 * top row.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import widget.StyledTextView;

import player.ui.BarProgressView;

import theme.ThemeColors;

public final class TrackItemView implements ContextOwner {
    public final Context context;
    /**
     * Centered empty_playlist message, GONE until shown.
     */
    public final StyledTextView emptyText;
    /**
     * Button with id playPause, styled by iconButtonStyle, starting with the play icon.
     */
    public final MaterialButton primaryButton;
    public final RelativeLayout root;
    /**
     * Button with id play, styled by dropDownButtonStyle, that does not save its own state.
     */
    public final MaterialButton secondaryButton;

    public TrackItemView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        BarProgressView barProgressView = new BarProgressView(context);
        barProgressView.setId(R.id.progressBar);
        // At 0.1 alpha and full size, the bar is a faint fill behind the row; it starts GONE.
        barProgressView.setAlpha(0.1f);
        barProgressView.setVisibility(8);
        AppCompatImageView appCompatImageView = new AppCompatImageView(context, null);
        appCompatImageView.setId(R.id.artwork);
        appCompatImageView.setContentDescription(appCompatImageView.getContext().getString(R.string.pic));
        appCompatImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        appCompatImageView.setImageResource(R.drawable.ic_track);
        // 7dp padding on every side inside the 40dp box leaves 26dp for the icon, which FIT_CENTER
        // scales to fit.
        int dp = ViewUtilsKt.dp(this, 7);
        appCompatImageView.setPadding(dp, dp, dp, dp);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setId(R.id.loading);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(8);
        StyledTextView styledTextView = new StyledTextView(context, null);
        styledTextView.setMaxLines(1);
        // Gravity 19 is CENTER_VERTICAL (16) plus LEFT (3): one line, left-aligned, vertically
        // centered and ellipsized at the end.
        styledTextView.setGravity(19);
        styledTextView.setEllipsize(TextUtils.TruncateAt.END);
        styledTextView.setId(R.id.trackName);
        styledTextView.setText(R.string.track_name);
        styledTextView.setTextColor(ThemeColors.resolveColor(context, R.attr.textColor, true));
        StyledTextView styledTextView2 = new StyledTextView(context, null);
        styledTextView2.setMaxLines(1);
        styledTextView2.setGravity(19);
        styledTextView2.setEllipsize(TextUtils.TruncateAt.END);
        styledTextView2.setId(R.id.artistName);
        // The artist line starts GONE. A gone child takes no share of the weights, so the track
        // name fills the whole column height.
        styledTextView2.setVisibility(8);
        styledTextView2.setTextColor(ThemeColors.resolveColor(context, R.attr.secondaryTextColor, true));
        StyledTextView styledTextView3 = new StyledTextView(context, null);
        styledTextView3.setId(R.id.empty);
        styledTextView3.setBackgroundResource(R.drawable.generic_background);
        styledTextView3.setGravity(17);
        int dp2 = ViewUtilsKt.dp(this, 8);
        styledTextView3.setPadding(dp2, dp2, dp2, dp2);
        styledTextView3.setText(R.string.empty_playlist);
        Context context2 = styledTextView3.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        // The empty message takes its color from activeTextColor instead of the primary textColor.
        styledTextView3.setTextColor(ThemeColors.resolveColor(context2, R.attr.activeTextColor, true));
        styledTextView3.setVisibility(8);
        this.emptyText = styledTextView3;
        MaterialButton materialButton = new MaterialButton(context, null, R.attr.iconButtonStyle);
        materialButton.setId(R.id.playPause);
        materialButton.setIconResource(R.drawable.ic_play);
        this.primaryButton = materialButton;
        MaterialButton materialButton2 = new MaterialButton(context, null, R.attr.dropDownButtonStyle);
        materialButton2.setId(R.id.play);
        materialButton2.setSaveEnabled(false);
        materialButton2.setIconResource(R.drawable.ic_outline_playlist);
        this.secondaryButton = materialButton2;
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setId(R.id.trackItemLayout);
        Context context3 = relativeLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        relativeLayout.setBackgroundColor(ThemeColors.resolveColor(context3, R.attr.trackListBackgroundColor, true));
        // Added first, the progress bar draws beneath every other child.
        relativeLayout.addView(barProgressView, new RelativeLayout.LayoutParams(-1, -1));
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(ViewUtilsKt.dp(this, 40), ViewUtilsKt.dp(this, 40));
        // Mask 10 keeps only left and right, giving 8dp side margins around the 40dp artwork.
        ViewUtilsKt.applyMargins(layoutParams5, ViewUtilsKt.dp(this, 8), 0, ViewUtilsKt.dp(this, 8), 0, 10);
        layoutParams5.addRule(9);
        // Rule 9 pins the artwork to the left edge and rule 15 centers it vertically.
        layoutParams5.addRule(15);
        relativeLayout.addView(appCompatImageView, layoutParams5);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(-2, -2);
        // Rules 5 to 8 align the spinner's left, top, right and bottom with the artwork, so it
        // covers exactly the artwork's box.
        layoutParams6.addRule(5, R.id.artwork);
        layoutParams6.addRule(6, R.id.artwork);
        layoutParams6.addRule(7, R.id.artwork);
        layoutParams6.addRule(8, R.id.artwork);
        relativeLayout.addView(progressBar, layoutParams6);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        for (View view : new StyledTextView[]{styledTextView, styledTextView2}) {
            // Height 0 with weight 1 splits the column evenly between the two lines when both are
            // visible.
            LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-1, 0);
            layoutParams7.gravity = 17;
            layoutParams7.weight = 1.0f;
            linearLayout.addView(view, layoutParams7);
        }
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(-2, -2);
        // Mask 5 is bits 1 and 4, which zeroes left and right. The text column keeps 8dp top and
        // bottom margins only.
        ViewUtilsKt.applyMargins(layoutParams8, 0, ViewUtilsKt.dp(this, 8), 0, ViewUtilsKt.dp(this, 8), 5);
        layoutParams8.addRule(10);
        layoutParams8.addRule(12);
        // Rules 10 and 12 stretch the column top to bottom. Rule 1 puts it right of the artwork
        // and rule 0 left of the button container, which is added later but matched by id at
        // layout.
        layoutParams8.addRule(0, R.id.buttonContainer);
        layoutParams8.addRule(1, R.id.artwork);
        relativeLayout.addView(linearLayout, layoutParams8);
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams9.addRule(13);
        // Rule 13 centers the empty message in the row.
        relativeLayout.addView(styledTextView3, layoutParams9);
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(0);
        linearLayout2.setId(R.id.buttonContainer);
        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(ViewUtilsKt.dp(this, 48), ViewUtilsKt.dp(this, 64));
        // Mask 11 is bits 1, 2 and 8, so only the 8dp right margin survives, spacing play/pause
        // from the second button.
        ViewUtilsKt.applyMargins(layoutParams10, 0, 0, ViewUtilsKt.dp(this, 8), 0, 11);
        linearLayout2.addView(materialButton, layoutParams10);
        LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(ViewUtilsKt.dp(this, 48), ViewUtilsKt.dp(this, 48));
        // Gravity 16 centers the 48dp second button vertically beside the 64dp-tall primary
        // button.
        layoutParams11.gravity = 16;
        linearLayout2.addView(materialButton2, layoutParams11);
        RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(-2, -1);
        ViewUtilsKt.applyMargins(layoutParams12, ViewUtilsKt.dp(this, 8), 0, ViewUtilsKt.dp(this, 8), 0, 10);
        // Rule 11 pins the buttons to the right edge and rule 15 centers them vertically; mask 10
        // leaves 8dp left and right margins.
        layoutParams12.addRule(11);
        layoutParams12.addRule(15);
        relativeLayout.addView(linearLayout2, layoutParams12);
        this.root = relativeLayout;
    }

    @Override // app.ui.ContextOwner
    public Context getContext() {
        return this.context;
    }
}
