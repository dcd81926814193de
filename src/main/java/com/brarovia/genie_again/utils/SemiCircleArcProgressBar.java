/*
 * Configures two round-capped stroke paints from the layout, or from 10dp and the app's colours,
 * and draws them as arcs on one oval fitted to the top half of the view. onDraw recomputes the
 * oval from the current size and padding on every frame, so only percent and the two paints are
 * kept between draws. setPercent clamps to 0..100 and redraws; setPercentWithAnimation drives
 * setPercent from 0 to the target over one second.
 */
package com.brarovia.genie_again.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import admin.com.genie_dating_app.R;

/**
 * Half-circle gauge over the top of the view: a placeholder arc across the whole half circle and
 * a progress arc from the left end covering percent of it.
 * <p>
 * Layout attributes (R.styleable.SemiCircleArcProgressBar): percent (integer), progressBarColor and
 * progressPlaceHolderColor (color), progressBarWidth and progressPlaceHolderWidth (dimension).
 */
public class SemiCircleArcProgressBar extends View {

    private static final long ANIMATION_DURATION_MS = 1000;
    /**
     * Default stroke width for both arcs, converted to pixels in the constructor.
     */
    private static final float DEFAULT_WIDTH_DP = 10f;

    /**
     * Share of the half circle filled by the progress arc; 100 fills all 180 degrees.
     */
    private int percent;
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint placeHolderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SemiCircleArcProgressBar(Context context) {
        this(context, null);
    }

    public SemiCircleArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SemiCircleArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // At density 3.0 the default is round(30) = 30 px.
        int defaultWidth = Math.round(DEFAULT_WIDTH_DP * getResources().getDisplayMetrics().density);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SemiCircleArcProgressBar, defStyleAttr, 0);
        try {
            percent = a.getInt(R.styleable.SemiCircleArcProgressBar_percent, 0);
            setupPaint(progressPaint,
                    a.getColor(R.styleable.SemiCircleArcProgressBar_progressBarColor,
                            ContextCompat.getColor(context, R.color.appcolor)),
                    a.getDimensionPixelSize(R.styleable.SemiCircleArcProgressBar_progressBarWidth, defaultWidth));
            setupPaint(placeHolderPaint,
                    a.getColor(R.styleable.SemiCircleArcProgressBar_progressPlaceHolderColor,
                            ContextCompat.getColor(context, R.color.grey)),
                    a.getDimensionPixelSize(R.styleable.SemiCircleArcProgressBar_progressPlaceHolderWidth, defaultWidth));
        } finally {
            a.recycle();
        }
    }

    private static void setupPaint(Paint paint, int color, int width) {
        // Round caps extend each arc's ends by half a stroke, which onDraw's inset allows for at
        // the top.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(width);
    }

    public void setPercent(int percent) {
        // Out-of-range values are held to the ends: 150 becomes 100 and -5 becomes 0.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    /**
     * Fills the arc from 0 up to percent over one second.
     */
    public void setPercentWithAnimation(int percent) {
        // The animation always starts from 0, whatever percent was shown before; each frame's
        // value goes through setPercent and triggers a redraw.
        ValueAnimator animator = ValueAnimator.ofInt(0, Math.max(0, Math.min(100, percent)));
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.addUpdateListener(animation -> setPercent((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the thicker stroke keeps the strokes from being cut at the view's
        // edges.
        float inset = Math.max(progressPaint.getStrokeWidth(), placeHolderPaint.getStrokeWidth()) / 2f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The circle is as wide as the view, or twice the view's height if that is smaller.
        float diameter = Math.min(width, 2 * height) - 2 * inset;
        // The circle is centred horizontally: with width 300, height 200 and 10 px strokes, inset
        // is 5, diameter min(300, 400) - 10 = 290 and left = padding + 5.
        float left = getPaddingLeft() + (width - diameter) / 2f;
        float top = getPaddingTop() + inset;
        oval.set(left, top, left + diameter, top + diameter);

        // Angle 180 is the left end (9 o'clock) and the sweep runs clockwise, so the arc passes
        // over the top to the right end.
        canvas.drawArc(oval, 180f, 180f, false, placeHolderPaint);
        if (percent > 0) {
            // Example: percent 40 sweeps 180 * 40 / 100 = 72 degrees from the left.
            canvas.drawArc(oval, 180f, 180f * percent / 100f, false, progressPaint);
        }
    }
}
