// Stand-in for Material Components' MaterialShapeDrawable (not served here): a drawable that
// strokes its bounds with the stroke width drawableState.strokeWidth and the stroke colour set by
// setStrokeColor(colors) for the current state; setInterpolation(fraction) sets how far its corners
// are interpolated.
package com.google.android.material.shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class MaterialShapeDrawable extends Drawable implements Shapeable {
    /** The drawable's state. */
    public static final class MaterialShapeDrawableState {
        public ShapeAppearanceModel shapeAppearanceModel;
        public float strokeWidth;
        public ColorStateList strokeColor;
    }

    public final MaterialShapeDrawableState drawableState = new MaterialShapeDrawableState();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float interpolation = 1.0f;

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        drawableState.shapeAppearanceModel = shapeAppearanceModel;
        invalidateSelf();
    }

    public void setStrokeColor(ColorStateList strokeColor) {
        if (drawableState.strokeColor != strokeColor) {
            drawableState.strokeColor = strokeColor;
            invalidateSelf();
        }
    }

    public void setInterpolation(float interpolation) {
        if (this.interpolation != interpolation) {
            this.interpolation = interpolation;
            invalidateSelf();
        }
    }

    @Override
    public boolean isStateful() {
        return drawableState.strokeColor != null && drawableState.strokeColor.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        invalidateSelf();
        return isStateful();
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawableState.strokeWidth <= 0 || drawableState.strokeColor == null) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(drawableState.strokeWidth);
        paint.setColor(drawableState.strokeColor.getColorForState(getState(), drawableState.strokeColor.getDefaultColor()));
        float inset = drawableState.strokeWidth / 2;
        canvas.drawRect(getBounds().left + inset, getBounds().top + inset, getBounds().right - inset, getBounds().bottom - inset, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
