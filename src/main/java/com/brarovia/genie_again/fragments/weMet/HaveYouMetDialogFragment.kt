/*
 * Bottom sheet that asks whether the user has met a given match, using option data stored as JSON
 * under WE_MET_DATA. onViewCreated parses that data and lists only the first entry's options
 * through WeMetAdapter. It also shows the match's photo and name from the "url" and "name"
 * arguments. Picking an option fills selectedOption and styles the next button. Tapping next
 * reports a popupID/optionID JSON to MainActivity, then either syncs the answer and shows
 * ThanksFragment, or refreshes the chat icon and opens HowWereTheyFragment with "name" and
 * "targetID".
 */
package com.brarovia.genie_again.fragments.weMet

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentHaveYouMetDialogBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.brarovia.genie_again.activities.ChatActivity
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.weMet.adapter.WeMetAdapter
import com.brarovia.genie_again.interfaces.ItemSelectionListener
import com.brarovia.genie_again.models.WeMetOptions
import com.brarovia.genie_again.models.WeMetResponse
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class HaveYouMetDialogFragment:BottomSheetDialogFragment() {

    private var _binding: FragmentHaveYouMetDialogBinding? = null
    /**
     * Set only by the adapter's selection callback; the next handler reads it with !!, so it
     * expects an option to have been picked first.
     */
    var selectedOption: WeMetOptions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, for the custom
        // bottom-sheet theme to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHaveYouMetDialogBinding.inflate(inflater, container, false)
        val root: View = _binding!!.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MainActivity.setHaveYouMetDialogFragment(this)
        // With cancelling off, a back press or an outside touch does not close the sheet; only the
        // close icon or the next flow dismisses it.
        isCancelable = false
        val pref = PrefManager.getInstance(context)

        val d = pref.getPreference("WE_MET_DATA", "")
        val modelPopUpAtAppLevel = Gson().fromJson<WeMetResponse>(
            d,
            object : TypeToken<WeMetResponse?>() {}.type
        )

            // Only the first element of data is used; its options become the rows of the list.
            val options = modelPopUpAtAppLevel.data[0].options
            val adapter = WeMetAdapter(options, requireActivity(), object : ItemSelectionListener {
                override fun onItemSelected(weMetOption: WeMetOptions) {
                    selectedOption = weMetOption
                    // Each selection repeats this styling, and a later tap just replaces
                    // selectedOption.
                    _binding!!.tvNextHaveYouMet.background= requireActivity().resources.getDrawable(
                        R.drawable.background_btn_rounded_pink_filled_)

                        _binding!!.tvNextHaveYouMet.isClickable = true
                        _binding!!.tvNextHaveYouMet.isEnabled = true


                }
            })
            _binding!!.recyclerviewSelection!!.layoutManager = LinearLayoutManager(activity)
            _binding!!.recyclerviewSelection!!.adapter = adapter
            // The "url" argument is passed through Utils().getOriginalURL before Glide loads it
            // into the avatar.
            Glide.with(requireActivity()).load(Utils().getOriginalURL(requireArguments().getString("url",""),requireActivity()))
                .into(_binding!!.userImg!!)
            _binding!!.txtHeader.text="Have you met ${requireArguments().getString("name")}?"
            _binding!!.imgClose.setSafeClickListener{
                dismissAllowingStateLoss()
            }
            _binding!!.tvNextHaveYouMet.setSafeClickListener {
                // For an option whose id is 3, this builds {"popupID":"p1","optionID":3}.
                var optionJOSN= JSONObject();
                optionJOSN.put("popupID","p1");
                optionJOSN.put("optionID",selectedOption!!.optionId);
                MainActivity.setWeMetOption1(
                    optionJOSN
                )
                // A "no" answer is synced right away and ends the flow with the thanks sheet
                if (selectedOption!!.text.contains("no",true)){
                    // The check above is a case-insensitive substring match, so text such as "Not
                    // yet" also takes this branch. The auth header is "Bearer " plus the stored
                    // x-auth value; for example, "abc" gives "Bearer abc".
                    val token = "Bearer " + pref!!.getPreference("x-auth", "")
                    val userId = pref.getPreference("USER_ID", "")
                    MainActivity.syncWeMetResponse(token,userId,requireArguments().getString("targetID",""))
                    dismissAllowingStateLoss()
                    // The next sheet is shown on the activity's fragment manager, so it does not
                    // depend on this sheet, which has just been dismissed.
                    val frag= ThanksFragment()
                    frag.show(requireActivity().supportFragmentManager,"");
                } else{
                    // ChatActivity.frag is a shared static reference, and its icon is refreshed
                    // only when a chat fragment is currently set.
                    if (ChatActivity.frag!=null){
                        ChatActivity.frag!!.updateWeHaveMetIcon()
                    }
                // The name and targetID arguments are copied into the follow-up sheet, so it
                // addresses the same match.
                val frag= HowWereTheyFragment()
                var bundle= Bundle();
                bundle.putString("name", requireArguments().getString("name"))
                bundle.putString("targetID", requireArguments().getString("targetID"))
                frag.arguments=bundle;
                frag.show(requireActivity().supportFragmentManager,"");
                }

            }

    }

}
