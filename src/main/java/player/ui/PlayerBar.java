package player.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import callbacks.PlayButtonAction;
import display.DensityUtils;
import listeners.IndexedClickListener;
import app.main.UiEnv;
import kotlin.jvm.internal.Intrinsics;

/**
 * The collapsed bar showing track info and play state. Its visible flag tracks the loading
 * indicators, not the bar itself.
 */
public final class PlayerBar {
    public final View bar;
    public final UiEnv env;
    public boolean expandedState;
    public final TextView loadingText;
    public final MaterialButton playButton;
    public final ProgressBar progressBar;
    public final BarProgressView progressView;
    public final TextView trackSubTitle;
    public final AppCompatImageView trackImage;
    public final TextView trackTitle;
    public boolean visible;

    public PlayerBar(UiEnv uiEnv, View view, PlayButtonAction playAction) {
        Intrinsics.checkNotNullParameter(uiEnv, "env");
        Intrinsics.checkNotNullParameter(view, "rootView");
        this.env = uiEnv;
        View barView = view.findViewById(R.id.barUpper);
        Intrinsics.checkNotNullExpressionValue(barView, "rootView.findViewById(R.id.barUpper)");
        this.bar = barView;
        View imageView = barView.findViewById(R.id.barTrackImage);
        Intrinsics.checkNotNullExpressionValue(imageView, "bar.findViewById(R.id.barTrackImage)");
        this.trackImage = (AppCompatImageView) imageView;
        View titleView = barView.findViewById(R.id.barTrackTitle);
        Intrinsics.checkNotNullExpressionValue(titleView, "bar.findViewById(R.id.barTrackTitle)");
        this.trackTitle = (TextView) titleView;
        View subTitleView = barView.findViewById(R.id.barTrackSubTitle);
        Intrinsics.checkNotNullExpressionValue(subTitleView, "bar.findViewById(R.id.barTrackSubTitle)");
        this.trackSubTitle = (TextView) subTitleView;
        View playView = barView.findViewById(R.id.barButtonPlay);
        Intrinsics.checkNotNullExpressionValue(playView, "bar.findViewById(R.id.barButtonPlay)");
        MaterialButton materialButton = (MaterialButton) playView;
        this.playButton = materialButton;
        View progressBarView = barView.findViewById(R.id.barTrackProgressBar);
        Intrinsics.checkNotNullExpressionValue(progressBarView, "bar.findViewById(R.id.barTrackProgressBar)");
        this.progressBar = (ProgressBar) progressBarView;
        View loadingView = barView.findViewById(R.id.barTrackLoadingText);
        Intrinsics.checkNotNullExpressionValue(loadingView, "bar.findViewById(R.id.barTrackLoadingText)");
        this.loadingText = (TextView) loadingView;
        View progressViewFound = barView.findViewById(R.id.barTrackProgressView);
        Intrinsics.checkNotNullExpressionValue(progressViewFound, "bar.findViewById(R.id.barTrackProgressView)");
        this.progressView = (BarProgressView) progressViewFound;
        materialButton.setOnClickListener(new IndexedClickListener(1, playAction, this));
    }

    public final void setTrackImage(Bitmap bitmap) {
        AppCompatImageView appCompatImageView = this.trackImage;
        if (bitmap == null) {
            // The placeholder icon is padded by 7 dp, while a real bitmap gets no padding.
            int padding = DensityUtils.dpToPx(this.env.activity, 7);
            appCompatImageView.setBackground(null);
            appCompatImageView.setPadding(padding, padding, padding, padding);
            appCompatImageView.setImageResource(R.drawable.note);
            return;
        }
        appCompatImageView.setBackground(null);
        appCompatImageView.setPadding(0, 0, 0, 0);
        appCompatImageView.setImageBitmap(bitmap);
    }

    public final void setVisible(boolean visible) {
        // Views are only touched when the flag actually changes.
        if (visible != this.visible) {
            this.visible = visible;
            int visibility = visible ? 0 : 8;
            this.progressBar.setVisibility(visibility);
            this.progressView.setVisibility(visibility);
            this.loadingText.setVisibility(visibility);
        }
    }

    public interface Callback {}
}
