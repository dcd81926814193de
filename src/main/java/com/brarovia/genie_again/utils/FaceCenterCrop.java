package com.brarovia.genie_again.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.brarovia.genie_again.models.BoundingBox;
import com.brarovia.genie_again.models.Box;
import com.brarovia.genie_again.models.ImageDimensions;

import java.util.List;

/**
 * Center-crop that centres on the faces instead of the middle of the picture. The face boxes are
 * given in the size of the image the detector saw (_imageDims) and are scaled to the bitmap. The
 * picture is scaled to fill width x height and the crop window is moved as close to the centre of
 * all faces as the picture's edges allow. Without usable boxes this is a plain center-crop.
 */
public class FaceCenterCrop {

    private final List<BoundingBox> boundingBoxes;

    public FaceCenterCrop(List<BoundingBox> boundingBoxes) {
        this.boundingBoxes = boundingBoxes;
    }

    /**
     * The cropped picture of exactly width x height. A view not measured yet (size 0) gets the
     * bitmap unchanged.
     */
    public Bitmap transform(Bitmap source, int width, int height) {
        if (width <= 0 || height <= 0) return source;
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        RectF faces = facesInBitmap(sourceWidth, sourceHeight);
        float centerX = faces != null ? faces.centerX() : sourceWidth / 2f;
        float centerY = faces != null ? faces.centerY() : sourceHeight / 2f;

        float scale = Math.max((float) width / sourceWidth, (float) height / sourceHeight);
        float cropWidth = width / scale;
        float cropHeight = height / scale;
        float left = clamp(centerX - cropWidth / 2f, 0f, sourceWidth - cropWidth);
        float top = clamp(centerY - cropHeight / 2f, 0f, sourceHeight - cropHeight);

        Rect src = new Rect(Math.round(left), Math.round(top),
                Math.round(left + cropWidth), Math.round(top + cropHeight));
        Bitmap result = Bitmap.createBitmap(width, height,
                source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, src, new Rect(0, 0, width, height),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * The union of all face boxes in bitmap pixels, or null when no box has a position.
     */
    private RectF facesInBitmap(int bitmapWidth, int bitmapHeight) {
        if (boundingBoxes == null) return null;
        RectF union = null;
        for (BoundingBox boundingBox : boundingBoxes) {
            if (boundingBox == null) continue;
            Box box = boundingBox.get_box();
            if (box == null || box.get_x() == null || box.get_y() == null
                    || box.get_width() == null || box.get_height() == null) continue;
            float scaleX = 1f;
            float scaleY = 1f;
            ImageDimensions dims = boundingBox.get_imageDims();
            if (dims != null && dims.get_width() != null && dims.get_height() != null
                    && dims.get_width() > 0 && dims.get_height() > 0) {
                scaleX = bitmapWidth / dims.get_width();
                scaleY = bitmapHeight / dims.get_height();
            }
            RectF face = new RectF(box.get_x() * scaleX, box.get_y() * scaleY,
                    (box.get_x() + box.get_width()) * scaleX, (box.get_y() + box.get_height()) * scaleY);
            if (union == null) {
                union = face;
            } else {
                union.union(face);
            }
        }
        return union;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
