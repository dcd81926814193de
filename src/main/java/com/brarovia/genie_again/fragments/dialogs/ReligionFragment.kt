/*
 * Shows a pick-a-religion dialog whose choices come from a JSON string list cached under the
 * "religion" preference. Gson parses that string into arrayList in onViewCreated, and the list
 * goes to ReligionAdapter together with the host activity, this dialog, the caller's GetSelected
 * listener and the previously selected value. The dialog reuses the star-sign layout and only
 * replaces its heading. The Okay button just closes it.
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
import com.brarovia.genie_again.adapter.ReligionAdapter
import com.brarovia.genie_again.fragments.signup.GetSelected
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * mInterface is optional in the constructor, but the adapter setup force-unwraps it, so the dialog
 * must be built with a listener.
 */
class ReligionFragment (val mInterface: GetSelected? = null, val previouslySelectedValue: String = "") : DialogFragment(){
    private lateinit var binding: FragmentStarSignBinding

    /**
     * Starts empty and is replaced with the parsed preference list each time the view is created.
     */
    var arrayList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy rebuilt after rotation or process restore has no caller to report to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStarSignBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the window's default background so only the inflated layout is drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        binding.dialogHeading.text="Religion"

        val prefManager=
            PrefManager.getInstance(context)

        // The TypeToken keeps the generic element type, which Gson cannot recover from ArrayList's
        // class alone.
        val type: Type = object : TypeToken<java.util.ArrayList<String?>?>() {}.type
        // An empty or missing "religion" value gives an empty list, so the adapter shows no rows
        // instead of Gson parsing an empty string.
        arrayList = if(prefManager.getPreference("religion","") == "")
            ArrayList()
        else
            Gson().fromJson<java.util.ArrayList<String>>(prefManager.getPreference("religion","") as String, type)



        binding.recyclerview.layoutManager= LinearLayoutManager(activity!!)
        // The adapter receives the fragment itself as well as the listener and the prior value, so
        // row handling can report the choice and reach this dialog.
        binding.recyclerview.adapter=
            ReligionAdapter(arrayList, activity as AppCompatActivity,this@ReligionFragment,mInterface!!, previouslySelectedValue)

        binding.btnOkay.setSafeClickListener {
            dismiss()
        }

    }
}
