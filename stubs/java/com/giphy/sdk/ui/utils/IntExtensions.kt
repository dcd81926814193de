// Stand-in for the Giphy SDK (com.giphy.sdk:ui), which no registry here serves: dp to pixel conversion.
package com.giphy.sdk.ui.utils

import android.content.res.Resources

/** This many dp in pixels on the current screen. */
fun Int.getDp(): Int = Math.round(this * Resources.getSystem().displayMetrics.density)
