package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.R

import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.brarovia.genie_again.activities.MainActivity

/**
 * Re-enables the toolbar's done button once the server has answered the wish settings request
 */
class CreateDataResponseRunnable(private val wishFragment: WishSettingsFragment): Runnable
{
    // Runs once the server has answered, restoring the done button that stays disabled while the
    // request is pending; the cast throws unless the host activity is a MainActivity.
    override fun run() {
        (wishFragment.activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.id_tv_done1).isEnabled = true
    }

}
