/*
 * Gives the RangeSeekBar base the app colour and the seekbar_thumb_latest drawable through two
 * overridden hooks. It keeps the base's single-thumb default, and its constructors only pass their
 * arguments on to the matching base constructors.
 */
package com.brarovia.genie_again.utils;

import android.content.Context;
import android.util.AttributeSet;

import admin.com.genie_dating_app.R;

/**
 * RangeSeekBar drawn in the app colour.
 */
public class AppColorRangeSeekBar extends RangeSeekBar {

    public AppColorRangeSeekBar(Context context) {
        super(context);
    }

    public AppColorRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppColorRangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
