/*
 * Asks the implementer to refresh its visibility icon, given a Context.
 */
package com.brarovia.genie_again.interfaces

import android.content.Context

interface UpdateVisibilityIcon {
    fun updateIcon(mContext: Context)
}
