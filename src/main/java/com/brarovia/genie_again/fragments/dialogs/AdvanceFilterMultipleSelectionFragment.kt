/*
 * Shows a dialog with a heading and a list whose adapter is supplied by the caller. The adapter
 * holds the selection state, so this dialog only hosts the list and closes it.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.FragmentStarSignBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.utils.setSafeClickListener

/**
 * The adapter comes in through the constructor, so the same instance keeps the user's choices
 * after the dialog is dismissed.
 */
class AdvanceFilterMultipleSelectionFragment(val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) : DialogFragment() {
    private  var _binding  : FragmentStarSignBinding? = null
    private val binding get() = _binding!!
    override fun onCreateView(
	  inflater: LayoutInflater, container: ViewGroup?,
	  savedInstanceState: Bundle?
    ): View? {
	// DialogFragment creates its dialog before onCreateView, so dialog is already available here
	// for the transparent background.
	dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
	_binding = FragmentStarSignBinding.inflate(inflater,container,false)
	return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
	super.onViewCreated(view, savedInstanceState)
	// A missing "title" gives an empty heading, and a missing arguments bundle throws.
	val title = arguments!!.getString("title","")
	binding.dialogHeading.text = title
	binding.recyclerview.layoutManager = LinearLayoutManager(activity!!)
	binding.recyclerview.adapter = adapter
	// Okay only dismisses, and nothing is read back from the adapter here.
	binding.btnOkay.setSafeClickListener {
	    dismiss()
	}
    }
    
    override fun onDestroyView() {
	super.onDestroyView()
    }
}
