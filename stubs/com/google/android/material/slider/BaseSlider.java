// Stand-in for Material Components' BaseSlider (not served here): a plain framework View holding
// one or more values within valueFrom..valueTo, snapped to stepSize, that a touch moves. It tells
// its touch listeners when a drag starts and ends and shows the dragged value through the label
// formatter. Slider, RangeSlider and the renamed sliders of the code build on it.
package com.google.android.material.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;

public abstract class BaseSlider extends View {
    /** A registered touch listener; start is true when a drag begins and false when it ends. */
    protected interface TouchListener {
        void onTouch(boolean start);
    }

    protected final ArrayList<Float> values = new ArrayList<>();
    private final ArrayList<TouchListener> touchListeners = new ArrayList<>();
    private float valueFrom = 0.0f;
    private float valueTo = 1.0f;
    private float stepSize = 0.0f;
    private LabelFormatter labelFormatter;
    private int activeThumb = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int accentColor;

    public BaseSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        TypedValue accent = new TypedValue();
        accentColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true) ? accent.data : 0xff6200ee;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
        values.add(valueFrom);
        // Focusable, but no key moves a thumb here, unlike Material's slider, whose arrow keys
        // step the focused thumb.
        setFocusable(true);
    }

    public float getValueFrom() {
        return valueFrom;
    }

    /**
     * No range check is made here; Material's slider throws IllegalStateException when drawn with
     * valueFrom not below valueTo or a value outside the range.
     */
    public void setValueFrom(float valueFrom) {
        this.valueFrom = valueFrom;
        invalidate();
    }

    public float getValueTo() {
        return valueTo;
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
        invalidate();
    }

    /**
     * A negative step is taken here and acts as no step; Material's setStepSize throws
     * IllegalArgumentException for it.
     */
    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
        invalidate();
    }

    public void setLabelFormatter(LabelFormatter formatter) {
        this.labelFormatter = formatter;
    }

    protected final void addTouchListener(TouchListener listener) {
        touchListeners.add(listener);
    }

    protected final void setValuesInternal(java.util.List<Float> newValues) {
        if (newValues.isEmpty()) {
            throw new IllegalArgumentException("At least one value must be set");
        }
        values.clear();
        values.addAll(newValues);
        java.util.Collections.sort(values);
        invalidate();
    }

    /** The value under x: the track runs between the thumb radii inside the padding. */
    private float valueAtX(float x) {
        float radius = 10 * density;
        float left = getPaddingLeft() + radius;
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius;
        float fraction = width > 0 ? Math.max(0.0f, Math.min(1.0f, (x - left) / width)) : 0.0f;
        float value = valueFrom + fraction * (valueTo - valueFrom);
        if (stepSize > 0) {
            value = valueFrom + Math.round((value - valueFrom) / stepSize) * stepSize;
        }
        return Math.max(valueFrom, Math.min(valueTo, value));
    }

    private void moveActiveThumb(float value) {
        // A thumb of a range stays between its neighbours.
        float low = activeThumb > 0 ? values.get(activeThumb - 1) : valueFrom;
        float high = activeThumb < values.size() - 1 ? values.get(activeThumb + 1) : valueTo;
        values.set(activeThumb, Math.max(low, Math.min(high, value)));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueAtX(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                activeThumb = 0;
                for (int i = 1; i < values.size(); i++) {
                    if (Math.abs(values.get(i) - value) < Math.abs(values.get(activeThumb) - value)) {
                        activeThumb = i;
                    }
                }
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                for (TouchListener listener : new ArrayList<>(touchListeners)) {
                    listener.onTouch(true);
                }
                moveActiveThumb(value);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (activeThumb >= 0) {
                    moveActiveThumb(value);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (activeThumb < 0) {
                    return true;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    moveActiveThumb(value);
                    performClick();
                }
                activeThumb = -1;
                setPressed(false);
                invalidate();
                for (TouchListener listener : new ArrayList<>(touchListeners)) {
                    listener.onTouch(false);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float xOf(float value) {
        float radius = 10 * density;
        float left = getPaddingLeft() + radius;
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius;
        float range = valueTo - valueFrom;
        float fraction = range != 0 ? (value - valueFrom) / range : 0.0f;
        return left + Math.max(0.0f, Math.min(1.0f, fraction)) * width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 10 * density;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2.0f;
        int alpha = isEnabled() ? 255 : 97;
        paint.setStrokeWidth(4 * density);
        paint.setColor(0xff9e9e9e);
        paint.setAlpha(alpha);
        canvas.drawLine(xOf(valueFrom), cy, xOf(valueTo), cy, paint);
        paint.setColor(accentColor);
        paint.setAlpha(alpha);
        float start = values.size() > 1 ? values.get(0) : valueFrom;
        canvas.drawLine(xOf(start), cy, xOf(values.get(values.size() - 1)), cy, paint);
        for (float value : values) {
            canvas.drawCircle(xOf(value), cy, radius, paint);
        }
        if (activeThumb >= 0) {
            // The label of the dragged thumb, as the formatter gives it.
            float value = values.get(activeThumb);
            // With no formatter this gives String.valueOf, so 3 shows as 3.0; Material's slider
            // shows 3, and 0.333 as 0.33.
            String label = labelFormatter != null ? labelFormatter.getFormattedValue(value) : String.valueOf(value);
            // The label is drawn on the canvas here; Material's slider shows it in a tooltip above
            // the thumb.
            canvas.drawText(label, xOf(value), cy - radius - 4 * density, paint);
        }
    }
}
