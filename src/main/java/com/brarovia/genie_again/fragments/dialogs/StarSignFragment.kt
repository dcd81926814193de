/*
 * Parses the JSON string array saved under "zodiacSign" with Gson. It hands the list, the host
 * activity, this dialog, the caller's GetSelected and the previous choice to StarSignAdapter.
 * Unlike the orientation picker, the titles go in as plain strings with no ids. Okay only
 * dismisses, and onCreate closes any instance rebuilt from saved state.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.FragmentStarSignBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarovia.genie_again.adapter.StarSignAdapter
import com.brarovia.genie_again.fragments.signup.GetSelected
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Star sign picker over the options stored under "zodiacSign"; the adapter reports the choice to
 * mInterface.
 */
class StarSignFragment(
    val mInterface: GetSelected? = null,
    val previouslySelectedValue: String = ""
) : DialogFragment() {
    private var _binding: FragmentStarSignBinding? = null
    /**
     * Non-null only while the view exists; reading it before onCreateView or after onDestroyView
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStarSignBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val stored = PrefManager.getInstance(context).getPreference("zodiacSign", "")
        // If nothing is saved the list is empty and no rows show; otherwise the saved text must be
        // a JSON array of strings, e.g. ["Aries","Leo"].
        val list: ArrayList<String> =
            if (stored.isEmpty()) ArrayList() else Gson().fromJson(stored, object : TypeToken<ArrayList<String>>() {}.type)

        // Reuses the star sign layout's heading, list and Okay button.
        binding.dialogHeading.text = "Star sign"
        binding.recyclerview.layoutManager = LinearLayoutManager(activity)
        binding.recyclerview.adapter =
            StarSignAdapter(list, activity as AppCompatActivity, this, mInterface!!, previouslySelectedValue)
        binding.btnOkay.setSafeClickListener {
            this.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy rebuilt after rotation or process restore has no caller to report to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
