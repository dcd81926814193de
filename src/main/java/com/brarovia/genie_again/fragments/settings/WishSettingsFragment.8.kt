package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishSettingsBinding
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.credits.WishAdvancedFiltersCreditFragment
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.signup.GetSelected
import com.brarovia.genie_again.utils.PrefManager
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.suke.widget.SwitchButton

class WishSettingsFragment() : Fragment(),
    GetSelectedValues,
    GetSelected {

    //General
    private var _binding: FragmentWishSettingsBinding? = null
    lateinit var activity: AppCompatActivity
    /**
     * Must be assigned before any method here that reads preferences runs, because every use goes
     * through !!.
     */
    private var prefManager: PrefManager? = null

    /**
     * Counts the filters applied so far. It is compared with totalFiltersAvailable and shown in
     * usedFilters as ", Used : N".
     */
    private var usedFiltersCount = 0
    private var totalFiltersAvailable = ""

    fun notifySelectedView(textView: TextView) {
        //Checking Selected
        if (textView.getTag(R.id.textView) != null) {
            // Only the exact tag "yes" counts as selected. Any other tag, including "No", switches
            // the view to selected.
            if (textView.getTag(R.id.textView) == "yes") {
                textView.setTag(R.id.textView, "No")
                textView.setTextColor(resources!!.getColor(R.color.white))
                textView.setBackground(
                    resources!!.getDrawable(
                        R.drawable.background_btn_rectangular_white_filled_with_white_borders
                    )
                )

            } else {
                textView.setTag(R.id.textView, "yes")
                textView.background =
                    resources!!.getDrawable(R.drawable.background_btn_send_white)
                textView.setTextColor(resources!!.getColor(R.color.appcolor))

            }
        } else {
            // A view with no tag yet is treated as unselected, so the first tap selects it.
            textView.setTag(R.id.textView, "yes")
            textView.background =
                resources!!.getDrawable(R.drawable.background_btn_send_white)
            textView.setTextColor(resources!!.getColor(R.color.appcolor))
        }

    }


    fun getArrayFromSharedPref(key: String): ArrayList<String> {
        val type = object : TypeToken<ArrayList<String>>() {}.type
        var array = ArrayList<String>()
        // A missing or empty preference gives an empty list, not a parse attempt.
        if (prefManager!!.getPreference(key, "") != "") {
            array =
                Gson().fromJson(prefManager!!.getPreference(key, ""), type) as ArrayList<String>
            return array
        }
    return array
    }


    fun checkMoreFiltersAvailableOrNot(
        switchButton: SwitchButton,
        flex: FlexboxLayout,
        relativeLayout: RelativeLayout
    ): Boolean {
        // Requires totalFiltersAvailable to hold a whole number: its starting value "" makes
        // toInt() throw. With a total of "3", a count of 3 shows the dialog and returns false,
        // while a count of 2 becomes 3 and returns true.
        if (usedFiltersCount >= totalFiltersAvailable.toInt()) {
            val dialog = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {

                override fun onClick(clicked: Boolean) {
                    if (clicked) {
                        // Recounts from the saved selections before opening the credit screen, so
                        // the stored "total_filters_used" matches what is actually selected.
                        checkUsedFiltersCount()
                        var basicAlertDialog = WishAdvancedFiltersCreditFragment()
                        (context as MainActivity).checkCreditFragment(
                            "ADVANCE_FILTERS",
                            Bundle(),
                            basicAlertDialog, true, "",false
                        )

                    }
                }

                override fun onCancelled() {
                    setIncreaseOrDecrease(true)
                }
            })
            val b = Bundle()
            b.putString("message", "You have used all your available filters")
            b.putString("button_text", "Buy more filters")
            dialog.arguments = b
            // The user must pick a dialog button; it cannot be dismissed by tapping outside or
            // pressing back.
            dialog.isCancelable = false
            dialog.show(activity.supportFragmentManager, "")

            // False means the caller must not apply the new filter, and the count is left
            // unchanged.
            return false
        } else {
            //increase filter counter
            usedFiltersCount++
            _binding!!.usedFilters.text = ", Used : " + usedFiltersCount.toString()

            return true
        }

    }


    fun checkMoreFiltersAvailableForDialog(
        switchButton: SwitchButton,
        textView: TextView,
        relativeLayout: RelativeLayout
    ): Boolean {
        // Same limit check as checkMoreFiltersAvailableOrNot, with the same need for a numeric
        // totalFiltersAvailable.
        if (usedFiltersCount >= totalFiltersAvailable.toInt()) {
            val dialog = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {

                override fun onClick(clicked: Boolean) {
                    if (clicked) {
                        checkUsedFiltersCount()
                        var basicAlertDialog = WishAdvancedFiltersCreditFragment()
                        (context as MainActivity).checkCreditFragment(
                            "ADVANCE_FILTERS",
                            Bundle(),
                            basicAlertDialog, true, "",false
                        )

                    }
                }

                override fun onCancelled() {
                    setIncreaseOrDecrease(true)
                }
            })
            val b = Bundle()
            b.putString("message", "You have used all your available filters")
            b.putString("button_text", "Buy more filters")
            dialog.arguments = b
            dialog.isCancelable = false
            dialog.show(activity.supportFragmentManager, "")

            return false
        } else {
            //increase filter counter
            usedFiltersCount++
            _binding!!.usedFilters.text = ", Used : " + usedFiltersCount.toString()
            return true
        }

    }

    fun checkMoreFiltersAvailableInHeightOrNot(
        switchButton: SwitchButton,
        relativeLayout: RelativeLayout
    ): Boolean {
        // Same limit check, used for height; totalFiltersAvailable must parse as an integer here
        // too.
        if (usedFiltersCount >= totalFiltersAvailable.toInt()) {
            val dialog = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {

                override fun onClick(clicked: Boolean) {
                    if (clicked) {
                        checkUsedFiltersCount()
                        var basicAlertDialog = WishAdvancedFiltersCreditFragment()
                        (context as MainActivity).checkCreditFragment(
                            "ADVANCE_FILTERS",
                            Bundle(),
                            basicAlertDialog, true, "",false
                        )

                    }
                }

                override fun onCancelled() {
                    setIncreaseOrDecrease(true)
                }
            })
            val b = Bundle()
            b.putString("message", "You have used all your available filters")
            b.putString("button_text", "Buy more filters")
            dialog.arguments = b
            dialog.isCancelable = false
            dialog.show(activity.supportFragmentManager, "")

            return false
        } else {
            //increase filter counter
            usedFiltersCount++
            _binding!!.usedFilters.text = ", Used : " + usedFiltersCount.toString()

            return true
        }

    }

    fun handleSwitchUncheck() {
        // Keeps the shown count from going below zero, for example after more unchecks than
        // checks.
        if (usedFiltersCount < 0) {
            usedFiltersCount = 0
        }
        _binding!!.usedFilters.text = ", Used : " + usedFiltersCount.toString()
    }

    // Recounts the used filters from the saved selections and stores the total
    fun checkUsedFiltersCount() {
        // Starts from zero so the recount does not build on the running in-memory count.
        usedFiltersCount = 0
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_edu", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_drinking", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_smoking", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_pets", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_lookingfor", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_kids", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_politics", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_exercise", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_religion", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_star", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_orientation", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_height", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_relationship_status", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_kids_status", ""))
        handleRequestFormat(prefManager!!.getPreference("wish_filters_selected_ethnicity", ""))
        // Country selections go through their own parser, separate from handleRequestFormat.
        handleCountryRequestFormat(prefManager!!.getPreference("wish_filters_selected_country", ""))
        // Saved as a string, matching how the other preferences here are read and written.
        prefManager!!.savePreference("total_filters_used", "" + usedFiltersCount)
    }

}
