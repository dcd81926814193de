/*
 * Shows a dialog listing ethnicity options, which it reads as a JSON string list stored under the
 * "Ethnicity" preference. The list goes into a RecyclerView through EthnicityAdapter. The adapter
 * receives this dialog, the caller's GetSelected and the value selected earlier. Both constructor
 * values live only in fields, not in arguments. The Okay button only closes the dialog.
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

import com.brarovia.genie_again.adapter.EthnicityAdapter
import com.brarovia.genie_again.fragments.signup.GetSelected
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

/**
 * mInterface defaults to null, but onViewCreated force-unwraps it, so the caller must pass one or
 * building the view throws.
 */
class EthnicityFragment(
    val mInterface: GetSelected? = null,
    val previouslySelectedValue: String = ""
) : DialogFragment() {
    private var _binding: FragmentStarSignBinding? = null
    private lateinit var prefManager: PrefManager

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy rebuilt after rotation or process restore has no caller to report to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentStarSignBinding.inflate(inflater, container, false)
        return binding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A transparent window background lets only the inflated layout show, without the default
        // dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        prefManager = PrefManager.getInstance(context!!)

        // Reuses the star-sign layout binding, so the heading is set here.
        binding.dialogHeading.text = "Ethnicity"

        // A stored value such as ["A","B"] gives a two-item list. A missing or empty value gives
        // an empty list.
        val arrayList = getArrayFromSharedPref("Ethnicity")
        binding.recyclerview.layoutManager = LinearLayoutManager(activity!!)
        binding.recyclerview.adapter =
            EthnicityAdapter(arrayList, activity as AppCompatActivity, this, mInterface!!, previouslySelectedValue)


        // Okay only closes the dialog and passes nothing to mInterface itself.
        binding.btnOkay.setSafeClickListener {
            this.dismiss()
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the ArrayList<String> type at runtime, so Gson knows
     * to build a list of strings. An empty stored string skips parsing and returns a new empty
     * list.
     */
    fun getArrayFromSharedPref(key: String): ArrayList<String> {
        val token: TypeToken<ArrayList<String>> =
            object : TypeToken<ArrayList<String>>() {}
        val type: Type = token.type

        return if ((prefManager.getPreference(key, "") as String).isNullOrEmpty()) {
            ArrayList<String>()
        } else {
            val gson = Gson()
            gson.fromJson<Any>(
                prefManager.getPreference(
                    key,
                    ""
                ),
                type
            ) as ArrayList<String>
        }
    }
}
