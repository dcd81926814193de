/*
 * Shows the third step of the "we met" flow as a bottom sheet that cannot be cancelled. It lists
 * the options from the third entry of the cached WE_MET_DATA response under a header built from
 * the name argument, and stores the pick in MainActivity.weMetOption3 with popupID p3. Its window
 * height is read from HowWereTheyFragment's view through MainActivity.howWereTheyFragment, so it
 * must be shown while that sheet's view exists. Both close and Next dismiss this sheet and the two
 * earlier ones, record the pick and call MainActivity.syncWeMetResponse. After that, close goes to
 * RequestAndMatchTabFragment when ChatActivity.frag is null, while Next shows ThanksFragment.
 */
package com.brarovia.genie_again.fragments.weMet

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentMeetUserAgainBinding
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

class MeetUserAgainFragment : BottomSheetDialogFragment() {


    private var _binding: FragmentMeetUserAgainBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays null until the adapter reports a selection, and weMetOption3 is written only when it
     * is set.
     */
    var selectedOption: WeMetOptions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Full width, with a height equal to the previous sheet's view, so this sheet covers it at
        // the same size. The non-null assertions throw if howWereTheyFragment or its view is null.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            MainActivity.howWereTheyFragment!!.view!!.height
        )

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onStart() {
        // Set again in this method and in onCreateView with the same height, so the window gets
        // that size at each lifecycle point where a dialog may exist.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            MainActivity.howWereTheyFragment!!.view!!.height
        )
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            MainActivity.howWereTheyFragment!!.view!!.height
        )
        _binding = FragmentMeetUserAgainBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Makes the content at least as tall as the previous sheet even when the layout is
        // shorter. For example, a 900 px previous view gives this root at least 900 px.
        root.minimumHeight = MainActivity.howWereTheyFragment!!.view!!.height
        root.invalidate()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stored so that other code can reach this sheet, and nothing here reads it back.
        MainActivity.meetUserAgainFragment=this
        isCancelable=false
        val prefManager = PrefManager.getInstance(context)

        val json = prefManager.getPreference("WE_MET_DATA", "")
        val type = object : TypeToken<WeMetResponse>() {}.type
        val model: WeMetResponse = Gson().fromJson(json, type)

        // Needs at least three entries in data, and the cast throws if the third entry is not a
        // ModelWeMet.
        val weMetResponse = model.data[2] as ModelWeMet
            var adapter =
            WeMetAdapter(weMetResponse.options!!, activity!!, object : ItemSelectionListener {
                // Each selection replaces the previous one and enables the Next button with the
                // pink background.
                override fun onItemSelected(model: WeMetOptions) {
                    selectedOption=model
                    binding.tvNextHaveYouMet.background =
                        activity!!.resources.getDrawable(R.drawable.background_btn_rounded_pink_filled_)
                    binding.tvNextHaveYouMet.isClickable = true
                    binding.tvNextHaveYouMet.isEnabled = true
                }
            })

        binding.recyclerviewSelection.layoutManager = LinearLayoutManager(activity)
        binding.recyclerviewSelection.adapter = adapter

        // A missing name argument is rendered as the text null by the string template.
        binding.txtHeader.text=
            "Would you meet ${arguments!!.getString("name")} again?"

        binding.txtContent.text="Feedback is used to suggest more profiles like ${arguments!!.getString("name")}"

        binding.imgBack.setSafeClickListener {
            // Back returns to HowWereTheyFragment, which is still open underneath.
            dismissAllowingStateLoss()
        }
        binding.imgClose.setSafeClickListener {
            // Closes all three sheets of the flow, using safe calls so that sheets already gone
            // are skipped.
            dismissAllowingStateLoss()
            MainActivity.haveYouMetDialogFragment?.dismissAllowingStateLoss()
            MainActivity.howWereTheyFragment?.dismissAllowingStateLoss()

            // The answer is recorded before the sync call, so a chosen p3 option is part of what
            // MainActivity sends.
            if(selectedOption!=null)
            {
                val jsonObject = JSONObject()
                jsonObject.put("popupID", "p3")
                jsonObject.put("optionID", selectedOption!!.optionId)
                MainActivity.weMetOption3=jsonObject
            }

            // Same arguments as in HowWereTheyFragment: the Bearer token, the user id and
            // targetID, with empty strings as defaults.
            MainActivity.syncWeMetResponse("Bearer "+prefManager.getPreference("x-auth",""),prefManager.getPreference("USER_ID",""),arguments!!.getString("targetID",""))

            if (ChatActivity.frag==null) {
                activity!!.supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, RequestAndMatchTabFragment()).commit()
            }
        }

        // Ends the flow the same way close does, except that it always shows the thanks sheet
        // instead of switching to the match tabs.
        binding.tvNextHaveYouMet.setSafeClickListener {
            dismissAllowingStateLoss()
            MainActivity.haveYouMetDialogFragment?.dismissAllowingStateLoss()
            MainActivity.howWereTheyFragment?.dismissAllowingStateLoss()
            if(selectedOption!=null)
            {
                val jsonObject = JSONObject()
                jsonObject.put("popupID", "p3")
                jsonObject.put("optionID", selectedOption!!.optionId)
                MainActivity.weMetOption3=jsonObject
            }

            MainActivity.syncWeMetResponse("Bearer "+prefManager.getPreference("x-auth",""),prefManager.getPreference("USER_ID",""),arguments!!.getString("targetID",""))

            // ThanksFragment gets no arguments and is shown once all earlier sheets have been
            // dismissed.
            val fragment = ThanksFragment()
            fragment.show(activity!!.supportFragmentManager, "")
        }
    }

}
