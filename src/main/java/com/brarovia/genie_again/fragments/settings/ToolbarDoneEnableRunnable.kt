/*
 * When run, looks up the TextView with id id_tv_done1 inside the given toolbar and makes it
 * enabled and clickable. It searches the toolbar twice, once for each property.
 */
package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.R
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

class ToolbarDoneEnableRunnable(private val toolbar: Toolbar) : Runnable {
    override fun run() {
        toolbar.findViewById<TextView>(R.id.id_tv_done1).isEnabled = true
        toolbar.findViewById<TextView>(R.id.id_tv_done1).isClickable = true
    }
}
