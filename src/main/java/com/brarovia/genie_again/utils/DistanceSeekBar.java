/*
 * Makes a RangeSeekBar whose defaultSingleThumb hook answers true; the three constructors only
 * pass their arguments on to the matching base constructors.
 */
package com.brarovia.genie_again.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Single-thumb RangeSeekBar for the maximum distance in km.
 */
public class DistanceSeekBar extends RangeSeekBar {

    public DistanceSeekBar(Context context) {
        super(context);
    }

    public DistanceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DistanceSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean defaultSingleThumb() {
        // Gives the same answer for every instance, whatever context or attributes were passed in.
        return true;
    }
}
