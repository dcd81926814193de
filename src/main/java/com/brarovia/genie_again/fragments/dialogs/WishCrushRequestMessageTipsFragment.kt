/*
 * Reads the tip categories and heading from the arguments, defaulting to an empty list and empty
 * text, and shows them in a bottom sheet through MessageTipCategoryAdapter. The adapter gets a
 * wrapper listener rather than the caller's own. Each pick is therefore first saved under
 * WISH_CRUSH_MESSAGE_TIP and then forwarded. Okay only dismisses.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.FragmentMessageTipsBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarovia.genie_again.adapter.MessageTipCategoryAdapter
import com.brarovia.genie_again.interfaces.MessageTipsSelection
import com.brarovia.genie_again.models.ConversationStarters
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of conversation starters ("message_tips", grouped by category, under "header").
 * The tip picked is passed to messageTipsSelection and remembered as WISH_CRUSH_MESSAGE_TIP,
 * which callers hand back in as previouslySelected.
 */
class WishCrushRequestMessageTipsFragment(
    val messageTipsSelection: MessageTipsSelection,
    val previouslySelected: String
) : BottomSheetDialogFragment() {
    private var _binding: FragmentMessageTipsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMessageTipsBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured by the wrapper below, so saving uses this instance whenever a tip is picked.
        val prefManager = PrefManager.getInstance(context)
        val tips: ArrayList<ConversationStarters> =
            requireArguments().getParcelableArrayList("message_tips") ?: ArrayList()
        _binding!!.dialogHeading.text = requireArguments().getString("header", "")

        // Wraps the caller's listener so the choice is persisted before the caller hears of it,
        // which lets the caller read the stored tip back during its own callback.
        val selection = object : MessageTipsSelection {
            override fun onMessageTipSelected(message: String) {
                prefManager.savePreference("WISH_CRUSH_MESSAGE_TIP", message)
                messageTipsSelection.onMessageTipSelected(message)
            }
        }
        val adapter = MessageTipCategoryAdapter(tips, activity as AppCompatActivity, this, selection, previouslySelected)
        adapter.previouslySelectedValue = previouslySelected
        _binding!!.recyclerview.layoutManager = LinearLayoutManager(activity)
        _binding!!.recyclerview.adapter = adapter
        _binding!!.btnOkay.setSafeClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
