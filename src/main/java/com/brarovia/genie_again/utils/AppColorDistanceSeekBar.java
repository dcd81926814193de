/*
 * Configures the RangeSeekBar base through three overridden hooks: it returns true for the
 * single-thumb default and supplies the app colour and the seekbar_thumb_latest drawable. The
 * constructors only pass their arguments on to the matching base constructors.
 */
package com.brarovia.genie_again.utils;

import android.content.Context;
import android.util.AttributeSet;

import admin.com.genie_dating_app.R;

/**
 * DistanceSeekBar drawn in the app colour.
 */
public class AppColorDistanceSeekBar extends RangeSeekBar {

    public AppColorDistanceSeekBar(Context context) {
        super(context);
    }

    public AppColorDistanceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppColorDistanceSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean defaultSingleThumb() {
        // Unlike AppColorRangeSeekBar, which leaves this hook to the base.
        return true;
    }

    @Override
    protected int activeColorRes() {
        return R.color.appcolor;
    }

    @Override
    protected int thumbRes() {
        return R.drawable.seekbar_thumb_latest;
    }
}
