/*
 * Shows a bottom sheet of seven history-filter checkboxes and reports the chosen set back through
 * the Filters callback passed to the constructor. When opened, it pre-checks the boxes from a
 * HistoryFilters parcel stored in its arguments under "filters". Done builds a fresh
 * HistoryFilters from the current checkbox states, hands it to the callback, then closes the
 * sheet. Cancel closes the sheet without reporting anything.
 */
package com.brarovia.genie_again.fragments.others

import admin.com.genie_dating_app.databinding.HistoryFiltersBottomsheetBinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.brarovia.genie_again.models.HistoryFilters
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The callback can be null, which is also the default. In that case Done still closes the sheet,
 * but the ?. call reports nothing.
 */
class HistoryFiltersBottomSheet(val filters: Filters? = null) : BottomSheetDialogFragment() {

    private var _binding: HistoryFiltersBottomsheetBinding? = null

    /**
     * The listener receives the whole set of seven flags in one call, never one change per
     * checkbox.
     */
    interface Filters {
        fun filters(filters: HistoryFilters)
    }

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
        // The title is removed and the window background made transparent, so only the inflated
        // layout's own background shows.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = HistoryFiltersBottomsheetBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    /**
     * This runs after onCreateView, so view is set here. Its parent, the container the sheet
     * places the layout in, is cleared too; otherwise that container's background would show
     * behind the layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val parent = view!!.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments or no "filters" entry, every checkbox keeps its layout default. Field
        // names and checkbox ids differ in places: req_received goes to kismetConReceived, and
        // requestreceivedreject goes to rejected.
        arguments?.getParcelable<HistoryFilters>("filters")?.let {
            _binding!!.conSent.isChecked = it.request_sent
            _binding!!.kismetConReceived.isChecked = it.req_received
            _binding!!.anonyTo.isChecked = it.anon_request_sent
            _binding!!.anonRec.isChecked = it.anon_req_received
            _binding!!.revealed.isChecked = it.revealed
            _binding!!.matched.isChecked = it.matched
            _binding!!.rejected.isChecked = it.requestreceivedreject
        }

        _binding!!.cancel.setSafeClickListener {
            dismiss()
        }

        _binding!!.done.setSafeClickListener {
            // Every flag is read at the moment Done is tapped. For example, if only matched is
            // checked, the callback gets matched true and the other six false.
            filters?.filters(HistoryFilters().apply {
                request_sent = _binding!!.conSent.isChecked
                req_received = _binding!!.kismetConReceived.isChecked
                anon_request_sent = _binding!!.anonyTo.isChecked
                anon_req_received = _binding!!.anonRec.isChecked
                revealed = _binding!!.revealed.isChecked
                matched = _binding!!.matched.isChecked
                requestreceivedreject = _binding!!.rejected.isChecked
            })
            // The callback runs before dismiss, so the binding is read while the view still
            // exists.
            dismiss()
        }
    }
}
