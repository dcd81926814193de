/*
 * Shows a bottom sheet where the user picks one of two sort orders, "lastseen" or "firstseen", and
 * reports the choice through the SortBy callback given to the constructor. The starting selection
 * comes from the "sort_by" argument. The two check boxes' listeners uncheck each other, so at most
 * one stays checked. Done reports the checked option and closes the sheet; close and cancel only
 * close it.
 */
package com.brarovia.genie_again.fragments.others

import admin.com.genie_dating_app.databinding.SortByBottomsheetBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SortByBottomSheet(val sortBy: SortBy? = null) : BottomSheetDialogFragment() {

    private var _binding: SortByBottomsheetBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates has no callback to report to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Strips the dialog's title bar and makes its window background transparent before the
        // layout is inflated.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        _binding = SortByBottomsheetBinding.inflate(inflater, container, false)

        return _binding!!.root
    }

    /**
     * Once the view is attached, its parent (the container the bottom sheet wraps around this
     * layout) also gets a transparent background.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view!!.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding!!.close.setSafeClickListener {
            dismiss()
        }

        // The arguments bundle must be set. Any other value, including a missing key (a null
        // string never equals "firstseen"), preselects last seen.
        if (arguments!!.getString("sort_by").equals("firstseen")) {
            _binding!!.firstSeen.isChecked = true
        } else {
            _binding!!.lastSeen.isChecked = true
        }

        // Checking one option unchecks the other, but unchecking is not blocked, so both may end
        // up unchecked.
        _binding!!.lastSeen.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                _binding!!.firstSeen.isChecked = false
            }
        }
        _binding!!.firstSeen.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                _binding!!.lastSeen.isChecked = false
            }
        }

        // If neither option is checked, nothing is reported but the sheet still closes. A null
        // callback also reports nothing.
        _binding!!.done.setSafeClickListener {
            if (_binding!!.lastSeen.isChecked) {
                sortBy?.sortBy("lastseen")
            } else if (_binding!!.firstSeen.isChecked) {
                sortBy?.sortBy("firstseen")
            }
            dismiss()
        }

        _binding!!.cancel.setSafeClickListener { dismiss() }
    }

    interface SortBy {
        fun sortBy(sortBy: String)
    }
}
