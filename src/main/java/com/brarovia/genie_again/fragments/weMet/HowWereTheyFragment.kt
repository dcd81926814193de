/*
 * Shows the second step of the "we met" flow as a bottom sheet that cannot be cancelled, listing
 * the options from the second entry of the cached WE_MET_DATA response. A chosen option is stored
 * in MainActivity.weMetOption2 as a JSON object with popupID p2 and the option's id. Next opens
 * MeetUserAgainFragment and passes on the name and targetID arguments. Close dismisses this sheet
 * and the earlier have-you-met sheet, calls MainActivity.syncWeMetResponse, and shows
 * RequestAndMatchTabFragment when ChatActivity.frag is null.
 */
package com.brarovia.genie_again.fragments.weMet

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentHowWereTheyBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarovia.genie_again.activities.ChatActivity
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.matches.RequestAndMatchTabFragment
import com.brarovia.genie_again.fragments.weMet.adapter.WeMetAdapter
import com.brarovia.genie_again.interfaces.ItemSelectionListener
import com.brarovia.genie_again.models.ModelWeMet
import com.brarovia.genie_again.models.WeMetOptions
import com.brarovia.genie_again.models.WeMetResponse
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class HowWereTheyFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentHowWereTheyBinding? = null

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Stays null until the adapter reports a selection, and both click handlers write weMetOption2
     * only when it is set.
     */
    var selectedOption: WeMetOptions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the sheet is created with this theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHowWereTheyBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val prefManager=PrefManager.getInstance(context)
        // Back presses and taps outside do nothing, so only the sheet's own buttons end this step.
        isCancelable=false
        // MeetUserAgainFragment reads this reference for its height and dismisses it when the flow
        // ends.
        MainActivity.howWereTheyFragment = this

        val json = prefManager.getPreference("WE_MET_DATA","")
        val type = object : TypeToken<WeMetResponse>() {}.type
        // Requires WE_MET_DATA to already hold a serialized WeMetResponse.
        val model: WeMetResponse = Gson().fromJson(json, type)

        // Needs at least two entries in data, and the cast throws if the second entry is not a
        // ModelWeMet.
        val weMetResponse = model.data[1] as ModelWeMet

        var adapter =
            WeMetAdapter(weMetResponse.options!!, activity!!, object : ItemSelectionListener {
                // Each selection replaces the previous one and turns the Next button pink and
                // enabled.
                override fun onItemSelected(model: WeMetOptions) {
                    selectedOption = model
                    binding.tvNextHaveYouMet.background =
                        activity!!.resources.getDrawable(R.drawable.background_btn_rounded_pink_filled_)
                    binding.tvNextHaveYouMet.isClickable = true
                    binding.tvNextHaveYouMet.isEnabled = true
                }
            })

        binding.recyclerviewSelection.layoutManager = LinearLayoutManager(activity)
        binding.recyclerviewSelection.adapter = adapter

        binding.imgBack.setSafeClickListener {
            // Back closes only this sheet and leaves the earlier sheet and any stored answers in
            // place.
            dismissAllowingStateLoss()
        }
        binding.imgClose.setSafeClickListener {
            dismissAllowingStateLoss()
            // Close ends the whole flow, so the have-you-met sheet is dismissed as well.
            MainActivity.haveYouMetDialogFragment?.dismissAllowingStateLoss()
            if(selectedOption!=null)
            {
                val jsonObject = JSONObject()
                jsonObject.put("popupID", "p2")
                jsonObject.put("optionID", selectedOption!!.optionId)
                MainActivity.weMetOption2=jsonObject
            }

            // Sends the auth token with a Bearer prefix, the user id and the targetID argument,
            // with an empty string for any missing value, together with whatever answers
            // MainActivity holds at this point.
            MainActivity.syncWeMetResponse("Bearer "+prefManager.getPreference("x-auth",""),prefManager.getPreference("USER_ID",""),arguments!!.getString("targetID",""))
            // Outside the chat screen, the main frame is switched to the match tabs once the flow
            // is closed.
            if (ChatActivity.frag==null)
            {
                activity!!.supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, RequestAndMatchTabFragment()).commit()
            }
        }

        binding.tvNextHaveYouMet.setSafeClickListener {

            // Only records the answer here, and the sync happens later in MeetUserAgainFragment.
            if(selectedOption!=null)
            {
                val jsonObject = JSONObject()
                jsonObject.put("popupID", "p2")
                jsonObject.put("optionID", selectedOption!!.optionId)
                MainActivity.weMetOption2=jsonObject
            }

            // Next step: ask whether the user would meet them again
            val fragment = MeetUserAgainFragment()
            val args = Bundle()
            args.putString("name",arguments!!.getString("name"))
            args.putString("targetID",arguments!!.getString("targetID"))
            fragment.arguments = args
            // This sheet stays open underneath, because the new sheet takes its height from this
            // one's view.
            fragment.show(activity!!.supportFragmentManager, "")
        }

    }

}
