/*
 * Builds a multi-choice list from a JSON array of titles saved under "sexualOrientation", turning
 * each title into an object with an id and a title so Gson can map it to SexualOrientation. The
 * list, the host activity, this dialog, the caller's GetSelected and the previous choice are all
 * handed to SexOrientationAdapter, so any choice handling happens there. The Okay button only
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
import com.brarovia.genie_again.adapter.SexOrientationAdapter
import com.brarovia.genie_again.fragments.signup.GetSelected
import com.brarovia.genie_again.models.SexualOrientation
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sexual orientation picker (several may be chosen) over the options stored under
 * "sexualOrientation". previouslySelectedValue is the comma-separated current choice.
 */
class SexOrientationFragment(
    val mInterface: GetSelected? = null,
    val previouslySelectedValue: String = ""
) : DialogFragment() {
    private var _binding: FragmentStarSignBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, since _binding is null
     * there.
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
        val stored = PrefManager.getInstance(context).getPreference("sexualOrientation", "")
        // Each option gets its position as id, which the adapter uses as item id and view type.
        val options = JSONArray()
        // With nothing stored, the JSON parse is skipped and an empty array reaches Gson, giving
        // an empty list.
        if (stored.isNotEmpty()) {
            val titles = JSONArray(stored)
            for (i in 0 until titles.length()) {
                // Example: stored ["A","B"] becomes [{"id":0,"title":"A"},{"id":1,"title":"B"}].
                options.put(JSONObject().put("id", i).put("title", titles.getString(i)))
            }
        }
        // Gson fills SexualOrientation from the id and title keys built above, so those key names
        // must match what the model maps.
        val list: ArrayList<SexualOrientation> =
            Gson().fromJson(options.toString(), object : TypeToken<ArrayList<SexualOrientation>>() {}.type)

        // Shares FragmentStarSignBinding with the star sign picker, so only the heading text
        // differs here.
        binding.dialogHeading.text = "Sexual orientation"
        binding.recyclerview.layoutManager = LinearLayoutManager(activity)
        binding.recyclerview.adapter =
            SexOrientationAdapter(list, activity as AppCompatActivity, this, mInterface!!, previouslySelectedValue)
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
