/*
 * Reads the NumberPicker styleable from the layout once, in the constructor, and hands each value
 * to the platform picker's setters; an absent attribute leaves that setting as the picker already
 * had it.
 */
package com.brarovia.genie_again.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import admin.com.genie_dating_app.R;

/**
 * The platform wheel picker, set up from the layout's np_* attributes (R.styleable.NumberPicker):
 * np_min, np_max, np_value, np_wrapSelectorWheel, and on Android 10+ np_textColor, np_textSize
 * and np_dividerThickness.
 */
public class GenieNumberPicker extends NumberPicker {

    /**
     * Listener for value changes of this picker.
     */
    public interface OnValueChangeListener extends NumberPicker.OnValueChangeListener {
    }

    public GenieNumberPicker(Context context) {
        this(context, null);
    }

    public GenieNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker);
        try {
            // The range is set before the value, so setValue works against the final min and max;
            // the platform picker throws IllegalArgumentException for a negative bound.
            setMinValue(a.getInt(R.styleable.NumberPicker_np_min, getMinValue()));
            setMaxValue(a.getInt(R.styleable.NumberPicker_np_max, getMaxValue()));
            setValue(a.getInt(R.styleable.NumberPicker_np_value, getValue()));
            setWrapSelectorWheel(a.getBoolean(R.styleable.NumberPicker_np_wrapSelectorWheel, getWrapSelectorWheel()));
            // NumberPicker gains the text colour, text size and divider height setters only on API
            // 29, so older devices ignore these three attributes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The hasValue checks keep the zero fallbacks from ever being applied when an
                // attribute is left out.
                if (a.hasValue(R.styleable.NumberPicker_np_textColor)) {
                    setTextColor(a.getColor(R.styleable.NumberPicker_np_textColor, 0));
                }
                if (a.hasValue(R.styleable.NumberPicker_np_textSize)) {
                    setTextSize(a.getDimension(R.styleable.NumberPicker_np_textSize, 0f));
                }
                if (a.hasValue(R.styleable.NumberPicker_np_dividerThickness)) {
                    setSelectionDividerHeight(a.getDimensionPixelSize(R.styleable.NumberPicker_np_dividerThickness, 0));
                }
            }
        } finally {
            // Recycled in finally, so the TypedArray goes back even when a setter throws.
            a.recycle();
        }
    }
}
