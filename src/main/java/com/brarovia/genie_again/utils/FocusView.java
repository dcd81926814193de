/*
 * Tints the whole view inside an offscreen layer, erases a centred circle from that tint with a
 * CLEAR paint, then composites the layer back, so only the circle shows the views beneath
 * untinted.
 */
package com.brarovia.genie_again.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import admin.com.genie_dating_app.R;

/**
 * Dark see-through overlay with a clear circle in its middle, drawing the eye to what lies under
 * the circle.
 */
public class FocusView extends View {

    /**
     * The radius is this share of the shorter side, so a 1080 x 1920 view gets a 432 px radius.
     */
    private static final float HOLE_RADIUS_FRACTION = 0.4f;

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The separate layer keeps CLEAR to the overlay's own pixels; drawn straight onto the
        // canvas, the circle would also erase whatever lies under this view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.trans_black_70));
        float radius = Math.min(getWidth(), getHeight()) * HOLE_RADIUS_FRACTION;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, clearPaint);
        canvas.restoreToCount(layer);
    }
}
