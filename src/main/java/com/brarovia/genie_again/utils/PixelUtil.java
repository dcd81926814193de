package com.brarovia.genie_again.utils;

import android.content.Context;
import android.util.TypedValue;

public class PixelUtil {

    /**
     * dp converted to whole pixels for the device's density.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
