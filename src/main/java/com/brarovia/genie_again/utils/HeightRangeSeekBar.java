package com.brarovia.genie_again.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * RangeSeekBar for a height range, counted in inches from one foot: value / 12 + 1 is the feet
 * and value % 12 the inches. Without layout bounds it spans 24 (3'0") to 96 (9'0").
 */
public class HeightRangeSeekBar extends RangeSeekBar {

    public HeightRangeSeekBar(Context context) {
        super(context);
    }

    public HeightRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightRangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static final int MIN_HEIGHT = 24;
    private static final int MAX_HEIGHT = 96;

    @Override
    protected int defaultMinimum() {
        return MIN_HEIGHT;
    }

    @Override
    protected int defaultMaximum() {
        return MAX_HEIGHT;
    }
}
