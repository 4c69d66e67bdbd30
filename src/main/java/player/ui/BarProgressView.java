package player.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fills a rectangle from the left edge whose width is progress times the view width. Progress is
 * expected to lie between 0 and 1.
 */
public final class BarProgressView extends View {
    public final Paint paint;
    public float progress;

    public BarProgressView(Context context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Drawing must be enabled explicitly, otherwise onDraw may be skipped.
        setWillNotDraw(false);
        Paint paint = new Paint();
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorTrackVolume, typedValue, true);
        paint.setColor(typedValue.data);
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
    }

    public final float getProgress() {
        return this.progress;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        canvas.drawRect(0.0f, 0.0f, this.progress * getWidth(), getHeight(), this.paint);
    }

    public final void setProgress(float progress) {
        this.progress = progress;
        // Invalidating here redraws the view with the new fill.
        invalidate();
    }
}
