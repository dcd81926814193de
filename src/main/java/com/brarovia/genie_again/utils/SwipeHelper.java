/*
 * Holds the click callback and the button type that paints a coloured rectangle with a centred
 * white title and later tests taps against where it was drawn.
 */
package com.brarovia.genie_again.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Buttons drawn under a swiped list row.
 */
public class SwipeHelper {

    public abstract static class UnderlayButtonClickListener {
        /**
         * Run by UnderlayButton.onClick when a tap lands inside the button.
         */
        public abstract void onClick();
    }

    /**
     * A coloured button with a centred title. draw() paints it into the row's uncovered area and
     * remembers where; onClick(x, y) runs the listener when the tap falls inside it.
     */
    public static class UnderlayButton {
        private final Context context;
        private final String title;
        private final float textSize;
        /**
         * A colour resource id, resolved on every draw.
         */
        private final int colorRes;
        private final UnderlayButtonClickListener clickListener;
        /**
         * Null until the first draw, so taps before that are never handled.
         */
        private RectF clickableRegion;

        public UnderlayButton(Context context, String title, float textSize, @ColorRes int colorRes,
                              UnderlayButtonClickListener clickListener) {
            this.context = context;
            this.title = title;
            this.textSize = textSize;
            this.colorRes = colorRes;
            this.clickListener = clickListener;
        }

        public void draw(Canvas canvas, RectF rect) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ContextCompat.getColor(context, colorRes));
            canvas.drawRect(rect, paint);

            paint.setColor(Color.WHITE);
            // textSize is in sp: 14 at a scaledDensity of 3.0 draws at 42 px.
            paint.setTextSize(textSize * context.getResources().getDisplayMetrics().scaledDensity);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(title, rect.centerX(), rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
            // Keeps the caller's RectF itself, not a copy, so later changes the caller makes to
            // rect also move the tappable area.
            clickableRegion = rect;
        }

        public boolean onClick(float x, float y) {
            // Returns true only when the tap is inside, so a caller can stop testing the remaining
            // buttons.
            if (clickableRegion != null && clickableRegion.contains(x, y)) {
                clickListener.onClick();
                return true;
            }
            return false;
        }
    }
}
