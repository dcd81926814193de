/*
 * Shows a full-screen dialog with the profile completion percentage, a progress bar and a list of
 * profile checks, with Okay and close buttons that report back to an optional listener.
 * onViewCreated picks the data source: with no "checks" argument it reads the checks JSON and
 * percentage from PrefManager, otherwise it reads them from the fragment arguments and also
 * surfaces the first failing check's error message. In both paths Gson turns the checks JSON into
 * EditProfileChecks items, which either fill fixed rows or go to a RecyclerView adapter. The
 * binding created in onCreateView is shared state that every show method dereferences, so those
 * methods must only run after the view exists.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.DialogNearlyThereLatestBinding

import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.brarovia.genie_again.adapter.AdapterEditProfileChecks
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.models.EditProfileChecks
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The no-argument constructor leaves mListener null, so the button callbacks then do nothing
 * besides dismissing; only the one-argument constructor wires a listener, and the listener is not
 * stored in the arguments.
 */
class DialogNearlyThere : DialogFragment {
    /**
     * Receives onClick(true) when Okay is tapped and onCancelled() when the close button is
     * tapped.
     */
    private var mListener : KismetRequestAdapter.ConfirmationClickListener? = null
    /**
     * Set in onCreateView and read with !! everywhere else, so it must be non-null from view
     * creation onward.
     */
    private var _binding: DialogNearlyThereLatestBinding? = null
    constructor(){}
    constructor(listener: KismetRequestAdapter.ConfirmationClickListener) : this() {
        mListener = listener
    }

    /**
     * Makes the window background transparent so only the inflated layout is drawn, then sizes the
     * window to the full display width and height in pixels; activity!! throws if the fragment is
     * not attached.
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = this.dialog
        if (dialog != null) {
            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val size = Point()
        val width = activity!!.resources.displayMetrics.widthPixels
        val height = activity!!.resources.displayMetrics.heightPixels
        // Applied here because onStart runs once the dialog window exists, so this size replaces
        // the window's default dialog size.
        this.dialog?.window?.setLayout(width, height)

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the DialogFragment places the returned root view in the
        // dialog itself.
        _binding = DialogNearlyThereLatestBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    /**
     * Branch choice by example: no arguments, or arguments without a "checks" key (for instance
     * only "percentage"), use the stored-preferences view; any bundle containing "checks" uses the
     * error view, even if its value is an empty string.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(arguments == null){
            showNearlyThereView()
        }else if(arguments!!.containsKey("checks")){
            showErrorView()
        }else{
            showNearlyThereView()
        }
        // The listener is notified before dismiss, so it runs while this dialog is still showing.
        _binding!!.tvOkay.setOnClickListener {
            mListener?.onClick(true)
            dismiss()
        }
        _binding!!.close.setOnClickListener {
            mListener?.onCancelled()
            dismiss()
        }
        // Tapping the percentage row opens the completion guidelines dialog.
        _binding!!.llProfilePercentage.setSafeClickListener(){
            showGuidelines()

        }

    }

    /**
     * Shows a new guidelines dialog on the activity's fragment manager with an empty tag, on top
     * of this dialog; it needs an attached activity.
     */
    fun showGuidelines() {
        val profileCompletionGuidelinesDialog = ProfileCompletionGuidelinesDialog()
        profileCompletionGuidelinesDialog.show(activity!!.supportFragmentManager,"")
    }

    /**
     * Fills up to five fixed rows from the stored checks by list index; row 0 only gets its text,
     * while rows 1 to 4 are revealed by making their circle, dotted line, text and separator
     * visible. Items at index 5 or later get no row.
     */
    fun showNearlyThereViewOld() {
        val prefManager = PrefManager.getInstance(context)
        val checks = prefManager.getPreference("EDIT_PROFILE_CHECKS","")
        var percentage = prefManager.getPreference("PROFILE_COMPLETED_PERCENTAGE","0")

        // An empty string is the default returned when no checks are stored; parsing is then
        // skipped and only the percentage is shown.
        if(checks != ""){
            val type = object : TypeToken<java.util.ArrayList<EditProfileChecks>>() {}.type
            val list = Gson().fromJson(checks, type) as java.util.ArrayList<EditProfileChecks>
            // For an empty list the range is 0..-1, so the loop body never runs.
            for(index in 0..list.size-1){


                when (index){

                    0->{
                        _binding!!.tvCheck1.setText(list[index].message)

                        _binding!!.viewSeparator.visibility = View.VISIBLE
                    }

                    1->{

                        _binding!!.imgCircle2.visibility = View.VISIBLE
                        _binding!!.viewDottedLines.visibility = View.VISIBLE
                        _binding!!.tvCheck2.visibility = View.VISIBLE
                        _binding!!.viewSeparator3.visibility = View.VISIBLE
                        _binding!!.tvCheck2.setText(list[index].message)
                    }

                    2->{
                        _binding!!.imgCircle3.visibility = View.VISIBLE
                        _binding!!.viewDottedLines2.visibility = View.VISIBLE
                        _binding!!.tvCheck3.visibility = View.VISIBLE
                        _binding!!.viewSeparator4.visibility = View.VISIBLE
                        _binding!!.tvCheck3.setText(list[index].message)
                    }

                    3->{
                        _binding!!.imgCircle4.visibility = View.VISIBLE
                        _binding!!.viewDottedLines3.visibility = View.VISIBLE
                        _binding!!.tvCheck4.visibility = View.VISIBLE
                        _binding!!.viewSeparator5.visibility = View.VISIBLE
                        _binding!!.tvCheck4.setText(list[index].message)
                    }

                    4->{
                        _binding!!.imgCircle5.visibility = View.VISIBLE
                        _binding!!.viewDottedLines4.visibility = View.VISIBLE
                        _binding!!.tvCheck5.visibility = View.VISIBLE
                        _binding!!.viewSeparator5.visibility = View.VISIBLE
                        _binding!!.tvCheck5.setText(list[index].message)
                    }

                }

            }
        }
        // A percentage of exactly "0" is displayed as 8, giving "Profile:8%" and a progress value
        // of 8; any other value is shown as stored.
        if(percentage.equals("0")){
            percentage = "8"
        }
        _binding!!.percentageTextview.setText("Profile:" +percentage+ "%")
        // toInt throws NumberFormatException for a non-integer string such as "8.5".
        _binding!!.profileCompletenessPb.progress = percentage!!.toInt()

    }

    /**
     * Same inputs and percentage handling as the fixed-row version, but the whole checks list goes
     * to AdapterEditProfileChecks (with its flag false) in a vertical RecyclerView, so there is no
     * five-row limit.
     */
    fun showNearlyThereView() {
        val prefManager = PrefManager.getInstance(context)
        val checks = prefManager.getPreference("EDIT_PROFILE_CHECKS","")
        var percentage = prefManager.getPreference("PROFILE_COMPLETED_PERCENTAGE","0")

        if(checks != ""){
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // EditProfileChecks objects rather than generic maps.
            val type = object : TypeToken<java.util.ArrayList<EditProfileChecks>>() {}.type
            val list = Gson().fromJson(checks, type) as java.util.ArrayList<EditProfileChecks>
            val adapter = AdapterEditProfileChecks(list,activity!!,false)
            _binding!!.recyclerviewEditProfileChecks.layoutManager = LinearLayoutManager(activity)
            _binding!!.recyclerviewEditProfileChecks.adapter = adapter


        }
        if(percentage.equals("0")){
            percentage = "8"
        }
        _binding!!.percentageTextview.setText("Profile:" +percentage+ "%")
        _binding!!.profileCompletenessPb.progress = percentage!!.toInt()

    }

    /**
     * Reads the checks, percentage and error code from the fragment arguments, colours each of up
     * to five rows green with a tick or highlighted with a cross depending on isError, and shows
     * the first non-blank error message found.
     */
    fun showErrorViewOld() {
        val checks = arguments!!.getString("checks")
        var percentage = arguments!!.getString("percentage")
        // Throws if "error_code" is absent or not an integer string.
        val error_code = arguments!!.getString("error_code")!!.toInt()

        if(checks != ""){
            val type = object : TypeToken<java.util.ArrayList<EditProfileChecks>>() {}.type
            val list = Gson().fromJson(checks, type) as java.util.ArrayList<EditProfileChecks>
            var errorMessage = ""
            for(index in 0..list.size-1){


                when (index){

                    0->{
                        _binding!!.tvCheck1.setText(list[index].message)

                        if(!list[index].isError){
                            _binding!!.tvCheck1.setTextColor(context!!.getColor(R.color.green_text_color))
                            _binding!!.imgCircle1.setImageDrawable(context!!.getDrawable(R.drawable.ic_tick_green_bg))
                        }else{
                            // At index 0 the message is still empty, so it is taken
                            // unconditionally; later rows only fill it while it is blank. For
                            // checks [ok, error "A", error "B"], the shown message is "A".
                            errorMessage = list[index].error_message
                            _binding!!.tvCheck1.setTextColor(context!!.getColor(R.color.textColorHighLight))
                            _binding!!.imgCircle1.setImageDrawable(context!!.getDrawable(R.drawable.ic_cross_red_bg))
                        }

                    }

                    1->{

                        _binding!!.imgCircle2.visibility = View.VISIBLE
                        _binding!!.viewDottedLines.visibility = View.VISIBLE
                        _binding!!.tvCheck2.visibility = View.VISIBLE
                        _binding!!.viewSeparator.visibility = View.VISIBLE
                        _binding!!.tvCheck2.setText(list[index].message)
                        if(!list[index].isError){
                            _binding!!.tvCheck2.setTextColor(context!!.getColor(R.color.green_text_color))
                            _binding!!.imgCircle2.setImageDrawable(context!!.getDrawable(R.drawable.ic_tick_green_bg))
                        }else{
                            if(errorMessage.isBlank()) {
                                errorMessage = list[index].error_message

                            }
                            _binding!!.tvCheck2.setTextColor(context!!.getColor(R.color.textColorHighLight))
                            _binding!!.imgCircle2.setImageDrawable(context!!.getDrawable(R.drawable.ic_cross_red_bg))
                        }
                    }

                    2->{
                        _binding!!.imgCircle3.visibility = View.VISIBLE
                        _binding!!.viewDottedLines2.visibility = View.VISIBLE
                        _binding!!.tvCheck3.visibility = View.VISIBLE
                        _binding!!.viewSeparator3.visibility = View.VISIBLE
                        _binding!!.tvCheck3.setText(list[index].message)
                        if(!list[index].isError){
                            _binding!!.tvCheck3.setTextColor(context!!.getColor(R.color.green_text_color))
                            _binding!!.imgCircle3.setImageDrawable(context!!.getDrawable(R.drawable.ic_tick_green_bg))
                        }else{
                            if(errorMessage.isBlank()) {
                                errorMessage = list[index].error_message

                            }
                            _binding!!.tvCheck3.setTextColor(context!!.getColor(R.color.textColorHighLight))
                            _binding!!.imgCircle3.setImageDrawable(context!!.getDrawable(R.drawable.ic_cross_red_bg))
                        }
                    }

                    3->{
                        _binding!!.imgCircle4.visibility = View.VISIBLE
                        _binding!!.viewDottedLines3.visibility = View.VISIBLE
                        _binding!!.tvCheck4.visibility = View.VISIBLE
                        _binding!!.viewSeparator4.visibility = View.VISIBLE
                        _binding!!.tvCheck4.setText(list[index].message)
                        if(!list[index].isError){
                            _binding!!.tvCheck4.setTextColor(context!!.getColor(R.color.green_text_color))
                            _binding!!.imgCircle4.setImageDrawable(context!!.getDrawable(R.drawable.ic_tick_green_bg))
                        }else{
                            if(errorMessage.isBlank()) {
                                errorMessage = list[index].error_message

                            }
                            _binding!!.tvCheck4.setTextColor(context!!.getColor(R.color.textColorHighLight))
                            _binding!!.imgCircle4.setImageDrawable(context!!.getDrawable(R.drawable.ic_cross_red_bg))
                        }
                    }

                    4->{
                        _binding!!.imgCircle5.visibility = View.VISIBLE
                        _binding!!.viewDottedLines4.visibility = View.VISIBLE
                        _binding!!.tvCheck5.visibility = View.VISIBLE
                        _binding!!.viewSeparator5.visibility = View.VISIBLE
                        _binding!!.tvCheck5.setText(list[index].message)
                        if(!list[index].isError){
                            _binding!!.tvCheck5.setTextColor(context!!.getColor(R.color.green_text_color))
                            _binding!!.imgCircle5.setImageDrawable(context!!.getDrawable(R.drawable.ic_tick_green_bg))
                        }else{
                            if(errorMessage.isBlank()) {
                                errorMessage = list[index].error_message

                            }
                            _binding!!.tvCheck5.setTextColor(context!!.getColor(R.color.textColorHighLight))
                            _binding!!.imgCircle5.setImageDrawable(context!!.getDrawable(R.drawable.ic_cross_red_bg))
                        }
                    }

                }

            }

            // The error panel stays in its layout state unless some failing check supplied a
            // non-blank message.
            if(!errorMessage.isBlank()){
                _binding!!.llErrorMessage.visibility = View.VISIBLE
                _binding!!.tvErrorMessage.text = errorMessage
            }
        }
        if(percentage.equals("0")){
            percentage = "8"
        }
        _binding!!.percentageTextview.setText("Profile:" +percentage+ "%")
        _binding!!.profileCompletenessPb.progress = percentage!!.toInt()

    }

    /**
     * Argument-driven counterpart of showNearlyThereView: the list goes to the adapter with its
     * flag true, and the first usable error message is shown in the error panel.
     */
    fun showErrorView() {
        // arguments!! holds on the path from onViewCreated, which only calls this when the
        // arguments contain "checks".
        val checks = arguments!!.getString("checks")
        var percentage = arguments!!.getString("percentage")
        // Requires "error_code" to be present and to parse as an integer, otherwise this throws
        // before anything is drawn.
        val error_code = arguments!!.getString("error_code")!!.toInt()

        // A caller passing an empty "checks" string gets no list and no error panel, only the
        // percentage.
        if(checks != ""){
            val type = object : TypeToken<java.util.ArrayList<EditProfileChecks>>() {}.type
            val list = Gson().fromJson(checks, type) as java.util.ArrayList<EditProfileChecks>
            val adapter = AdapterEditProfileChecks(list,activity!!,true)
            _binding!!.recyclerviewEditProfileChecks.layoutManager = LinearLayoutManager(activity)
            _binding!!.recyclerviewEditProfileChecks.adapter = adapter
            var errorMessage = ""
            // the first failing check supplies the shown error message
            for(index in 0..list.size-1){


                // A failing check with a blank error_message does not block later ones. For [error
                // "", error "B"], the first item leaves the message blank and the second sets it
                // to "B".
                if(list[index].isError){
                    if(errorMessage.isBlank()){
                        errorMessage = list[index].error_message
                    }
                }

            }

            if(!errorMessage.isBlank()){
                _binding!!.llErrorMessage.visibility = View.VISIBLE
                _binding!!.tvErrorMessage.text = errorMessage
            }
        }
        // Same rule as the preference view: an argument of "0" is displayed as 8 percent.
        if(percentage.equals("0")){
            percentage = "8"
        }
        _binding!!.percentageTextview.setText("Profile:" +percentage+ "%")
        _binding!!.profileCompletenessPb.progress = percentage!!.toInt()

    }

}
