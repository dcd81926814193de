package com.brarovia.genie_again.fragments.kismet

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentViewProfileBinding
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.activities.ViewProfileActivity
import com.brarovia.genie_again.adapter.SelectedOpinionsAdapter
import com.brarovia.genie_again.fragments.opinions.FragmentOpinions
import com.brarovia.genie_again.fragments.opinions.OpinionsHistoryFragment
import com.brarovia.genie_again.interfaces.FragmentDismissListener
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.MyOpinions
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

/**
 * Shows another user's opinions, gated on the viewer's own progress, and an accuracy rating drawn
 * as rings.
 */
class ViewProfileFragment : Fragment(), OnResponseEventListner, OnMapReadyCallback {

    private var _binding: FragmentViewProfileBinding? = null
    private lateinit var activity: AppCompatActivity
    var prefManager: PrefManager? = null
    var user: UserModel? = null

    /**
     * Posts the stored user ID with the saved auth token, shows a progress dialog, and renders the
     * returned opinions.
     */
    fun fetchOpinions() {
        ProgressDialogUtils.showDialog(activity)
        val data = JSONObject()
        data.put("userID", prefManager!!.getPreference("USER_ID", ""))
        Server(
            "https://prod.dating-app.example/v1//opinion/getMy",
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    ProgressDialogUtils.dismissDialog(getActivity())
                    // The raw "opinions" JSON string is cached before parsing; getString throws if
                    // the key is missing.
                    prefManager!!.savePreference("MY_OPINIONS", jsonObject.getString("opinions"))
                    val type = object : TypeToken<ArrayList<MyOpinions>>() {}.type
                    val opinions: ArrayList<MyOpinions> =
                        Gson().fromJson(jsonObject.getString("opinions"), type)
                    // The user must already be set when the response arrives, since the list is
                    // titled with that user's display name.
                    setOpinions(opinions, user!!.display_name)
                }

                override fun onError(errorString: String) {
                }

                override fun onResponse(jsonArray: JSONArray) {
                }
            },
            context
        ).callAPI("Bearer ${prefManager!!.getPreference("x-auth")}", data)
    }

    fun setOpinions(list: ArrayList<MyOpinions>, userName: String) {

        // An empty list returns before any view changes, so the locked panel and opinion views
        // keep their previous visibility.
        if (list.isEmpty()) return

        with(_binding!!.contentScrolling) {
            // Hidden first so the locked panel shows only when the gate below is closed.
            cantSeeOpinions.root.visibility = View.GONE
            // Others' opinions stay locked unless this stored flag is true; it defaults to false
            // when absent.
            if (!prefManager!!.getPreference("others_opinions_viewable", false)) {
//      filled atleast 5 opinions of your own
                cantSeeOpinions.tvLockedOpinionsTitle.text =
                    "To see ${user!!.display_name}'s opinion,\nfill atleast 5 of yours."
                // The count is stored as a string with "0" as default and shown out of 10, for
                // example "3/10".
                val opinionCount = prefManager!!.getPreference("my_opinions_filled", "0")
                cantSeeOpinions.tvFilledOpinions.text = "$opinionCount/10"
                cantSeeOpinions.root.visibility = View.VISIBLE
                cantSeeOpinions.tvFillOpinionsNow.setSafeClickListener {
                    val opinionsFragment = FragmentOpinions(object : FragmentDismissListener {
                        override fun onDismissListener(state: String?, userData: Bundle?) {
                            // Refetches when the opinions dialog closes, so newly filled opinions
                            // can re-run this method and may unlock the view.
                            fetchOpinions()
                        }
                    })
                    val args = Bundle()
                    args.putBoolean("show_all_done", false)
                    opinionsFragment.arguments = args
                    opinionsFragment.show(getActivity()!!.supportFragmentManager, "")
                    // The host must be MainActivity or ViewProfileActivity; any other host fails
                    // the cast in the else branch.
                    if (getActivity() is MainActivity) {
                        (getActivity() as MainActivity).fullScreen()
                    } else {
                        (getActivity() as ViewProfileActivity).fullScreen()
                    }
                }
            } else {
                horizontalOpinionsView.visibility = View.VISIBLE
                tvUserOpinions.visibility = View.VISIBLE
                seeAllOpinions.visibility = View.VISIBLE
                tvUserOpinions.text = "$userName's Opinions"

                val adapter = SelectedOpinionsAdapter(list, requireActivity(), 4, false, true)
                // The guard above keeps the list non-empty, so the span count is never zero.
                // GridLayoutManager rejects a span count below 1. There is one column per item up
                // to 4: 3 items give 3 columns, and 7 items give 4.
                val spanCount = if (list.size < 4) list.size else 4
                recyclerviewOpinions.layoutManager = GridLayoutManager(getActivity(), spanCount)
                recyclerviewOpinions.adapter = adapter

                seeAllOpinions.setSafeClickListener {
                    val opinionsHistoryFragment = OpinionsHistoryFragment()
                    val args = Bundle()
                    args.putString("user_id", user?.userID)
                    args.putString("user_name", user?.display_name)
                    opinionsHistoryFragment.arguments = args
                    opinionsHistoryFragment.show(
                        requireActivity().supportFragmentManager,
                        ""
                    )
                }
            }
        }
    }

    /**
     * Each of three rings is drawn full, partial or empty in half steps: "1.5" gives one full
     * ring, one partial ring and one empty ring. Matching is on the exact string, so values like
     * "1.50" or "3.0" match no branch and leave the images as they were.
     */
    fun setAccuracy(accuracy: String) {

        when (accuracy) {
            "0" -> {
//                0 accurate
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
            }
            "0.5" -> {
//        half of first ring shows
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_partially_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
            }
            "1" -> {
//         full 1 ring shows
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
            }
            "1.5" -> {
//       One ring and half of second shows
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_partially_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
            }
            "2" -> {
//        two rigs shows
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
            }
            "2.5" -> {
//        2 and half rings show
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_partially_accurate))
            }
            "3" -> {
//                3 accurate
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
            }
        }
    }
}
