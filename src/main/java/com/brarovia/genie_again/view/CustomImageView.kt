/*
 * Shows an image that the user can zoom with a pinch. Every touch goes to a ScaleGestureDetector,
 * whose listener updates the shared scale factor and invalidates the view, and onDraw scales the
 * canvas by that factor before the normal image drawing.
 */
package com.brarovia.genie_again.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

class CustomImageView : ImageView{
    /**
     * Current zoom, where 1 means unscaled. Only the listener writes it and only onDraw reads it.
     */
    private var mScaleFactor = 1f
    private lateinit var mScaleDetector:ScaleGestureDetector

    constructor(context: Context) : super(context) {
        mScaleDetector = ScaleGestureDetector(context, scaleListener)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mScaleDetector = ScaleGestureDetector(context, scaleListener)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mScaleDetector = ScaleGestureDetector(context, scaleListener)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        mScaleDetector.onTouchEvent(ev)
        // Returning true claims the whole gesture, so later move and up events keep reaching the
        // detector.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // With no pivot, scaling is about the top-left corner, not the view center.
        canvas.scale(mScaleFactor,mScaleFactor)
        super.onDraw(canvas)
        canvas.restore()
    }

    // Accumulates the pinch scale, clamped to [0.1, 5.0]
    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            mScaleFactor *= detector.scaleFactor
            // For example, a factor of 4.0 times a pinch of 1.5 gives 6.0, which is clamped to
            // 5.0.
            mScaleFactor =
                Math.max(0.1f, Math.min(mScaleFactor, 5.0f));
            this@CustomImageView.invalidate()
            return true
        }
    }

}
