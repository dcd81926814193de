// Stand-in for ACProgressLite (cc.cloudist.acplibrary), which no registry here serves: a progress dialog
// showing a turning "flower" of petals with a line of text under it.
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

public class ACProgressFlower extends Dialog {

    /** Petals turn clockwise. */
    public static final int DIRECT_CLOCKWISE = 100;
    /** Petals turn anticlockwise. */
    public static final int DIRECT_ANTI_CLOCKWISE = 101;

    private ACProgressFlower(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(new FlowerView(builder));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static class Builder {
        private final Context context;
        private int direction = DIRECT_CLOCKWISE;
        private int themeColor = Color.WHITE;
        private int fadeColor = Color.DKGRAY;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        /** DIRECT_CLOCKWISE or DIRECT_ANTI_CLOCKWISE. */
        public Builder direction(int direction) {
            this.direction = direction;
            return this;
        }

        /** Colour (ARGB) of the leading petal and of the text. */
        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        /** Colour (ARGB) the petals behind the leading one fade to. */
        public Builder fadeColor(int fadeColor) {
            this.fadeColor = fadeColor;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }

    /** Twelve petals; the leading one moves one step every 80 ms. */
    private static final class FlowerView extends View {
        private static final int PETALS = 12;
        private final Builder builder;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private int step;

        FlowerView(Builder builder) {
            super(builder.context);
            this.builder = builder;
            density = getResources().getDisplayMetrics().density;
            background.setColor(0xCC000000);
            textPaint.setColor(builder.themeColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(14 * density);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int size = Math.round(120 * density);
            setMeasuredDimension(size, size);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            canvas.drawRoundRect(new RectF(0, 0, w, h), 12 * density, 12 * density, background);
            boolean hasText = builder.text != null && !builder.text.isEmpty();
            float cx = w / 2f;
            float cy = hasText ? h * 0.42f : h / 2f;
            float inner = 10 * density;
            float outer = 28 * density;
            paint.setStrokeWidth(5 * density);
            paint.setStrokeCap(Paint.Cap.ROUND);
            int sign = builder.direction == DIRECT_ANTI_CLOCKWISE ? -1 : 1;
            for (int i = 0; i < PETALS; i++) {
                int behind = ((step - i) % PETALS + PETALS) % PETALS;
                paint.setColor(blend(builder.themeColor, builder.fadeColor, behind / (float) (PETALS - 1)));
                double angle = Math.toRadians(sign * i * 360.0 / PETALS - 90);
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                canvas.drawLine(cx + cos * inner, cy + sin * inner, cx + cos * outer, cy + sin * outer, paint);
            }
            if (hasText) {
                canvas.drawText(builder.text, cx, h - 16 * density, textPaint);
            }
            step = (step + 1) % PETALS;
            postInvalidateDelayed(80);
        }

        private static int blend(int from, int to, float f) {
            int a = Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
            int r = Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * f);
            int g = Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * f);
            int b = Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
            return Color.argb(a, r, g, b);
        }
    }
}
