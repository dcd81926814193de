// Stand-in for the Giphy SDK (com.giphy.sdk:ui), which no registry here serves. The real view downloads and
// plays the GIF through Fresco (native code); this one has no GIF service and shows the placeholder.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.RenditionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class GifView extends AppCompatImageView {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the placeholder in place of the GIF with this Giphy id, then tells onLoad (if given) that
     * the media could not be loaded.
     */
    public void setMediaWithId(String id, RenditionType renditionType, Drawable placeholder,
                               Function2<? super Media, ? super Throwable, Unit> onLoad) {
        setImageDrawable(placeholder);
        if (onLoad != null) {
            onLoad.invoke(null, new UnsupportedOperationException("No GIF service for media " + id));
        }
    }
}
