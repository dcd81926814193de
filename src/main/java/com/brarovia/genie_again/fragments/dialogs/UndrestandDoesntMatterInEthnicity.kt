/*
 * Shows a small dialog that tells the user how many free coins they get for choosing "Doesn't
 * matter" and how many coins a later change away from it will cost. Both amounts are read from
 * stored preferences that hold JSON arrays. onCreateView inflates the binding, onViewCreated fills
 * in the two texts and wires the close buttons, and onStart sizes the window. onDestroyView then
 * drops the binding, so the view is only reachable between those two calls.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.LayoutUnderstanddoesntmatterBinding
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import org.json.JSONArray

class UndrestandDoesntMatterInEthnicity : DialogFragment() {
    private var _binding: LayoutUnderstanddoesntmatterBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!


    override fun onStart() {
        super.onStart()
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val point = Point()
        val width = activity!!.resources.displayMetrics.widthPixels
        val height = activity!!.resources.displayMetrics.heightPixels
        // For example, a screen 1080 px wide gives a dialog 918 px wide, while its height wraps
        // the content.
        val percentWidth = (width * 0.85).toInt()
        dialog?.window?.setLayout(percentWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = LayoutUnderstanddoesntmatterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val prefManager = PrefManager.getInstance(context)
        // The stored value must be a JSON array whose first element is an object with a string
        // "credit_value". The default gives "0", and an empty or malformed array throws.
        val credit_value = JSONArray(prefManager.getPreference("credits_rec_doesnt_matter", "[{\"credit_value\":\"0\"}]")).getJSONObject(0).getString("credit_value")
        binding.tvFreeCredits.text =
            "You will also get $credit_value free coins if you choose 'Doesn't matter'"
        val credit_value_2 = JSONArray(prefManager.getPreference("credits_deducted_change_doesnt_matter", "[{\"credit_value\":\"0\"}]")).getJSONObject(0).getString("credit_value")
        binding.tvChangeLater.text =
            "If you later change your setting from 'Doesn't matter;' to anything else, you will require $credit_value_2 coins"
        // Both controls only close the dialog and report nothing back to the caller.
        binding.cross.setSafeClickListener { dismiss() }
        binding.btn.setSafeClickListener { dismiss() }
    }

}
