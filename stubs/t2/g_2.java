// Stand-in for Material Components' MaterialShapeDrawable under its shrunk name t2.g_2 (not served
// here): a drawable that strokes its bounds with the stroke width f.k and the stroke colour set by
// q(colors) for the current state.
package t2;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class g_2 extends Drawable implements o_2 {
    /** The drawable's state; k is the stroke width. */
    public static final class State {
        public k_2 shapeAppearanceModel;
        public float k;
        public ColorStateList strokeColor;
    }

    public final State f = new State();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void setShapeAppearanceModel(k_2 shapeAppearanceModel) {
        f.shapeAppearanceModel = shapeAppearanceModel;
        invalidateSelf();
    }

    public void q(ColorStateList strokeColor) {
        if (f.strokeColor != strokeColor) {
            f.strokeColor = strokeColor;
            invalidateSelf();
        }
    }

    @Override
    public boolean isStateful() {
        return f.strokeColor != null && f.strokeColor.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        invalidateSelf();
        return isStateful();
    }

    @Override
    public void draw(Canvas canvas) {
        if (f.k <= 0 || f.strokeColor == null) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(f.k);
        paint.setColor(f.strokeColor.getColorForState(getState(), f.strokeColor.getDefaultColor()));
        float inset = f.k / 2;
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
