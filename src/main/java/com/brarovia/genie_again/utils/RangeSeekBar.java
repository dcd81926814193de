/*
 * Converts between whole-number values and x positions on a line inset by half a thumb from each
 * padded edge: valueToX places thumbs and the active segment for drawing, and xToValue turns a
 * finger position back into a value. A touch-down picks the nearer thumb and jumps it to the
 * finger, later moves drag it until up or cancel, and each move clamps the value and notifies the
 * listener. The protected default and resource hooks run inside the constructor, so an override
 * cannot rely on its own subclass fields, which are not yet initialised then.
 */
package com.brarovia.genie_again.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import admin.com.genie_dating_app.R;

/**
 * Horizontal bar with two thumbs that pick a whole-number range between absoluteMinValue and
 * absoluteMaxValue (the age range). With mSingleThumb only the upper thumb is shown and the range
 * always starts at the minimum, so the bar picks one value (the distance). Every move of a thumb
 * reports the range to the OnRangeSeekBarChangeListener. A disabled bar ignores touches and is
 * drawn greyed.
 * <p>
 * Layout attributes (R.styleable.RangeSeekBar): absoluteMinValue, absoluteMaxValue, singleThumb;
 * DEFAULT_MINIMUM / DEFAULT_MAXIMUM replace the built-in bounds when absoluteMin/MaxValue are not
 * given.
 */
public class RangeSeekBar extends View {

    /**
     * Called on every touch-down and move, even when the value did not change; in single-thumb
     * mode minValue is always absoluteMinValue.
     */
    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, Integer minValue, Integer maxValue);
    }

    public static final int DEFAULT_MINIMUM = 0;
    public static final int DEFAULT_MAXIMUM = 100;

    private static final float LINE_HEIGHT_DP = 3f;
    private static final float DEFAULT_THUMB_DP = 24f;

    /**
     * Read on every draw, touch and getter call; changing it does not call invalidate, so the view
     * only redraws on its next invalidation.
     */
    public boolean mSingleThumb;

    /**
     * valueToX divides by their difference and treats a zero range as fraction 0, so every value
     * then sits at the line's start.
     */
    protected int absoluteMinValue;
    protected int absoluteMaxValue;
    /**
     * The setters keep absoluteMinValue <= selectedMinValue <= selectedMaxValue <=
     * absoluteMaxValue with two thumbs; in single-thumb mode selectedMinValue is ignored, so
     * selectedMaxValue may fall below it.
     */
    private int selectedMinValue;
    private int selectedMaxValue;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable thumb;
    /**
     * Pixel size of the drawn thumb, also used as the line's inset and the measured height.
     */
    private int thumbWidth;
    private int thumbHeight;
    private float lineHeight;

    private static final int NO_THUMB = 0, MIN_THUMB = 1, MAX_THUMB = 2;
    /**
     * Thumb being dragged by the current gesture; NO_THUMB between gestures makes ACTION_MOVE do
     * nothing.
     */
    private int pressedThumb = NO_THUMB;

    private OnRangeSeekBarChangeListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values are read inside try so that recycle runs even when reading an attribute throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar, defStyleAttr, 0);
        try {
            // DEFAULT_MINIMUM and DEFAULT_MAXIMUM from the layout only act as fallbacks: with
            // DEFAULT_MINIMUM=18 and no absoluteMinValue, the range starts at 18.
            int defaultMin = a.getInt(R.styleable.RangeSeekBar_DEFAULT_MINIMUM, defaultMinimum());
            int defaultMax = a.getInt(R.styleable.RangeSeekBar_DEFAULT_MAXIMUM, defaultMaximum());
            absoluteMinValue = a.getInt(R.styleable.RangeSeekBar_absoluteMinValue, defaultMin);
            absoluteMaxValue = a.getInt(R.styleable.RangeSeekBar_absoluteMaxValue, defaultMax);
            mSingleThumb = a.getBoolean(R.styleable.RangeSeekBar_singleThumb, defaultSingleThumb());
        } finally {
            a.recycle();
        }
        // The initial selection spans the whole range.
        selectedMinValue = absoluteMinValue;
        selectedMaxValue = absoluteMaxValue;

        float density = getResources().getDisplayMetrics().density;
        lineHeight = LINE_HEIGHT_DP * density;
        thumb = ContextCompat.getDrawable(context, thumbRes());
        int defaultThumb = Math.round(DEFAULT_THUMB_DP * density);
        // The 24dp fallback applies when the drawable is missing or reports no intrinsic size (a
        // colour drawable gives -1); at density 2.0 that is 48 px.
        thumbWidth = thumb != null && thumb.getIntrinsicWidth() > 0 ? thumb.getIntrinsicWidth() : defaultThumb;
        thumbHeight = thumb != null && thumb.getIntrinsicHeight() > 0 ? thumb.getIntrinsicHeight() : defaultThumb;
    }

    /** Lower bound used when the layout gives none. */
    protected int defaultMinimum() {
        return DEFAULT_MINIMUM;
    }

    /** Upper bound used when the layout gives none. */
    protected int defaultMaximum() {
        return DEFAULT_MAXIMUM;
    }

    protected boolean defaultSingleThumb() {
        return false;
    }

    /** Colour of the selected part of the line. */
    protected int activeColorRes() {
        return R.color.colorPrimary;
    }

    protected int thumbRes() {
        return R.drawable.thumb_seekbar;
    }

    public Integer getSelectedMinValue() {
        // With one thumb the range always starts at the minimum, whatever selectedMinValue holds.
        return mSingleThumb ? absoluteMinValue : selectedMinValue;
    }

    public void setSelectedMinValue(Integer value) {
        // Clamped to [absoluteMinValue, selectedMaxValue]: with a range of 18..60 and the upper
        // thumb at 40, a value of 45 becomes 40.
        selectedMinValue = clamp(value, absoluteMinValue, selectedMaxValue);
        invalidate();
    }

    public Integer getSelectedMaxValue() {
        return selectedMaxValue;
    }

    public void setSelectedMaxValue(Integer value) {
        // With one thumb only the absolute bounds limit the value; with two it cannot drop below
        // the lower thumb.
        selectedMaxValue = clamp(value, mSingleThumb ? absoluteMinValue : selectedMinValue, absoluteMaxValue);
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a width constraint the bar asks for eight thumb widths; otherwise it takes the
        // given size.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? thumbWidth * 8 : MeasureSpec.getSize(widthMeasureSpec);
        // The height never exceeds thumb plus padding, so a taller exact height from the parent is
        // not honoured.
        int height = thumbHeight + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float start = lineStart();
        float end = lineEnd();

        paint.setStyle(Paint.Style.FILL);
        // The full grey track is drawn first so the coloured segment between the thumbs covers it.
        paint.setColor(ContextCompat.getColor(getContext(), R.color.grey));
        canvas.drawRect(start, centerY - lineHeight / 2, end, centerY + lineHeight / 2, paint);

        // In single-thumb mode minX is the line's start, so the coloured segment runs from the
        // left end to the thumb.
        float minX = valueToX(getSelectedMinValue());
        float maxX = valueToX(selectedMaxValue);
        // This colour stays in paint and is also used by drawThumb's fallback circle.
        paint.setColor(ContextCompat.getColor(getContext(), isEnabled() ? activeColorRes() : R.color.color_hold_drag));
        canvas.drawRect(minX, centerY - lineHeight / 2, maxX, centerY + lineHeight / 2, paint);

        // The upper thumb is drawn last, so it lies on top when both overlap.
        if (!mSingleThumb) drawThumb(canvas, minX, centerY);
        drawThumb(canvas, maxX, centerY);
    }

    private void drawThumb(Canvas canvas, float x, float centerY) {
        // Bounds are centred on x and centerY; rounding keeps them on whole pixels.
        int left = Math.round(x - thumbWidth / 2f);
        int top = Math.round(centerY - thumbHeight / 2f);
        if (thumb != null) {
            thumb.setBounds(left, top, left + thumbWidth, top + thumbHeight);
            thumb.draw(canvas);
        } else {
            canvas.drawCircle(x, centerY, thumbWidth / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled bar's touches go to the views behind it.
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = nearestThumb(event.getX());
                // Stops a scrolling parent from taking over the drag; released again on up or
                // cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The touch-down itself moves the thumb, so tapping the line makes the nearer
                // thumb jump there.
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != NO_THUMB) moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = NO_THUMB;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int nearestThumb(float x) {
        // With one thumb only the upper thumb can be moved.
        if (mSingleThumb) return MAX_THUMB;
        // Distances in pixels from the finger to each thumb's centre.
        float toMin = Math.abs(x - valueToX(selectedMinValue));
        float toMax = Math.abs(x - valueToX(selectedMaxValue));
        // When both thumbs sit together, moving right takes the upper one.
        if (toMin == toMax) return x > valueToX(selectedMaxValue) ? MAX_THUMB : MIN_THUMB;
        // Example: thumbs at x=100 and x=300, touch at x=180, 80 versus 120, so the lower thumb is
        // taken.
        return toMin < toMax ? MIN_THUMB : MAX_THUMB;
    }

    private void moveThumb(float x) {
        // The value is computed before knowing the thumb; NO_THUMB changes nothing but the
        // listener is still called.
        int value = xToValue(x);
        if (pressedThumb == MIN_THUMB) {
            setSelectedMinValue(value);
        } else if (pressedThumb == MAX_THUMB) {
            setSelectedMaxValue(value);
        }
        if (listener != null) {
            // The listener gets the clamped values as read back through the getters, not the raw
            // finger value.
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    private float lineStart() {
        // Half a thumb of inset keeps a thumb at either end fully inside the padding.
        return getPaddingLeft() + thumbWidth / 2f;
    }

    private float lineEnd() {
        return getWidth() - getPaddingRight() - thumbWidth / 2f;
    }

    /**
     * Example: range 18..60, line from 20 to 440 px: value 39 gives fraction 21/42 = 0.5 and x =
     * 20 + 0.5 * 420 = 230.
     */
    private float valueToX(int value) {
        int range = absoluteMaxValue - absoluteMinValue;
        float fraction = range == 0 ? 0f : (float) (value - absoluteMinValue) / range;
        return lineStart() + fraction * (lineEnd() - lineStart());
    }

    /**
     * Inverse of valueToX, with the fraction held to 0..1 so a finger past either end gives the
     * bound: x=230 in the example above gives round(18 + 0.5 * 42) = 39; before layout, when the
     * width is 0 or less, it gives absoluteMinValue.
     */
    private int xToValue(float x) {
        float width = lineEnd() - lineStart();
        float fraction = width <= 0 ? 0f : (x - lineStart()) / width;
        fraction = Math.max(0f, Math.min(1f, fraction));
        return Math.round(absoluteMinValue + fraction * (absoluteMaxValue - absoluteMinValue));
    }

    private static int clamp(int value, int min, int max) {
        // When min exceeds max, min wins: clamp(5, 10, 3) gives 10.
        return Math.max(min, Math.min(value, max));
    }
}
