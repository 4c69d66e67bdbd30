/*
 * Holds a MaterialButton's styling values and reaches into its RippleDrawable background to update
 * the shape drawables inside it. Layer 0 of the ripple is an InsetDrawable around a LayerDrawable
 * whose layer 1 is the main shape and layer 0 the ripple-side shape. A further surface layer sits
 * at ripple index 2, or at index 1 when there are only two layers. Lookups return null, and
 * updates do nothing, while rippleDrawable is null or has too few layers.
 */
package ui.button.helper;

import Y3.d_2;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.galratec.musicplayer.R;

public final class MaterialButtonHelper {

	public final MaterialButton button;

	@Nullable public ShapeAppearanceModel shapeAppearanceModel;

	public int insetLeft;
	public int insetRight;
	public int insetTop;
	public int insetBottom;
	public int cornerRadius;
	public int strokeWidth;
	@Nullable
	public PorterDuff.Mode tintMode;
	public boolean useStrokeColor = false;

	@Nullable public ColorStateList backgroundTint;
	@Nullable public ColorStateList strokeColor;
	@Nullable public ColorStateList rippleColor;

	public boolean hasShapeAppearance = false;
	public boolean toggled = false;
	public boolean checkable;

	public MaterialShapeDrawable shapeDrawable;
	public RippleDrawable rippleDrawable;

	public MaterialButtonHelper(MaterialButton button, @Nullable final ShapeAppearanceModel shapeAppearanceModel) {
		this.button = button;
		this.shapeAppearanceModel = shapeAppearanceModel;
	}

	/**
	 * Returns the surface layer drawable with shape related functionality.
	 */
	@Nullable
	@SuppressWarnings("UnsafeCast")
	public Shapeable getSurfaceLayer() {
		return rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1 ?
				(Shapeable) (rippleDrawable.getNumberOfLayers() > 2 ?
						rippleDrawable.getDrawable(2) :
						rippleDrawable.getDrawable(1)) : null;
	}

	@Nullable
	public MaterialShapeDrawable getShapeDrawable(final boolean forRippleLayer) {
		// The casts expect layer 0 to be an InsetDrawable wrapping a LayerDrawable of
		// MaterialShapeDrawables; false picks inner index 1, true picks index 0.
		return rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0 ?
				(MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable)
						rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!forRippleLayer ? 1 : 0) : null;
	}

	@SuppressWarnings({"AssignmentToNull", "ConstantConditions"})
	public void updateShapeAppearance(@Nullable final ShapeAppearanceModel appearanceModel) {
		// The model is stored even when no drawable exists yet.
		shapeAppearanceModel = appearanceModel;
		if (getShapeDrawable(false) != null) {
			getShapeDrawable(false).setShapeAppearanceModel(appearanceModel);
		}
		if (getShapeDrawable(true) != null) {
			getShapeDrawable(true).setShapeAppearanceModel(appearanceModel);
		}
		if (getSurfaceLayer() != null) {
			getSurfaceLayer().setShapeAppearanceModel(appearanceModel);
		}
	}

	public void updateStroke() {
		final MaterialShapeDrawable materialShapeDrawable = getShapeDrawable(false);
		final MaterialShapeDrawable rippleShape = getShapeDrawable(true);
		if (materialShapeDrawable != null) {
			final float strokeWidth = this.strokeWidth;
			// the stroke width goes into the drawable state, then the stroke color is applied
			materialShapeDrawable.drawableState.strokeWidth = strokeWidth;
			materialShapeDrawable.invalidateSelf();
			materialShapeDrawable.setStrokeColor(strokeColor);
			// The ripple-side shape is stroked only when the main shape exists, and it gets the
			// same width.
			if (rippleShape != null) {
				final float strokeWidth2 = this.strokeWidth;
				@ColorInt
				final int resolvedColor = this.useStrokeColor ? d_2.c(button, R.attr.colorSurface) : 0;
				rippleShape.drawableState.strokeWidth = strokeWidth2;
				rippleShape.invalidateSelf();
				rippleShape.setStrokeColor(ColorStateList.valueOf(resolvedColor));
			}
		}
	}
}
