package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.R

import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.brarovia.genie_again.activities.MainActivity

/**
 * Re-enables the toolbar's done button when saving the wish settings fails
 */
class CreateDataErrorRunnable(private val wishFragment : WishSettingsFragment): Runnable
{
    // Runs after a failed save, so the done button becomes clickable again for another attempt;
    // the cast throws unless the activity is a MainActivity.
    override fun run() {
        (wishFragment.activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.id_tv_done1).isEnabled = true
    }

}
