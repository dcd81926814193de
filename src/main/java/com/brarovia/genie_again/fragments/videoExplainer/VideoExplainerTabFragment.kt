/*
 * Shows a full-screen dialog that first downloads the app's video lists, caches them in
 * preferences, and then shows them in four tabs. onViewCreated gets the PrefManager and starts
 * getYoutubeVideos, which shows a progress dialog and posts the user ID with a bearer token. On
 * success, each non-empty list in the response's data object is saved as a string under its own
 * key. On success or error, funsetupFragment then builds the pager, hands pages those keys as
 * their "where" argument, and closes the progress dialog. The first tab nests
 * VideoExplainerTabChildFragment, which holds six more lists.
 */
package com.brarovia.genie_again.fragments.videoExplainer

import admin.com.genie_dating_app.databinding.FragmentVideoExplainerTabBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.adapter.VideoExplainerTabViewPagerAdapter
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import org.json.JSONArray
import org.json.JSONObject

class VideoExplainerTabFragment : DialogFragment() {

    /**
     * Valid only while the view exists; funsetupFragment checks it for null because the response
     * can arrive after the view is gone.
     */
    private var _binding: FragmentVideoExplainerTabBinding? = null
    var adapter: VideoExplainerTabViewPagerAdapter? = null
    /**
     * Set in onViewCreated before getYoutubeVideos runs; the request code and its callback
     * dereference it with !!.
     */
    var prefManager: PrefManager? = null
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Released here; because funsetupFragment checks for null, a response that arrives after
        // this point builds nothing.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVideoExplainerTabBinding.inflate(inflater, container, false)
        return _binding!!.root

    }

    fun getYoutubeVideos() {
        // Stays up until funsetupFragment dismisses it, which happens after both success and
        // error.
        ProgressDialogUtils.showDialog(activity!!)

        // The token saved under "x-auth" is sent as "Bearer <token>", and the body carries
        // USER_ID, falling back to "0" when none is stored.
        var bearer = prefManager!!.getPreference<String>("x-auth")
        var mianBearer: String = ("Bearer $bearer")
        var obj = JSONObject()
        obj.put("userID", prefManager!!.getPreference("USER_ID", "0"))


        val api = "https://prod.video-app.example/v1/video/getAll"
        // Of the three callbacks, the object and error ones both lead to funsetupFragment, while
        // the array one does nothing.
        Server(api, object : OnResponseEventListner {
            // Caches every non-empty video list of the response under its preference key
            override fun onResponse(jsonObject: JSONObject) {
                // Each key must be present in data as an array, since getJSONArray throws
                // otherwise; an empty array leaves any earlier cached value under that key in
                // place.
                if (jsonObject.getJSONObject("data").getJSONArray("same_league_pop_up_videos")
                        .length() > 0
                ) {
                    // getString stores the list as its JSON text, so the preference holds a string
                    // rather than an array.
                    prefManager!!.savePreference(
                        "SAME_LEAGUE_POPUP_VIDEOS",
                        jsonObject.getJSONObject("data").getString("same_league_pop_up_videos")
                    )
                }

                // swipe_settings and swipe both write SWIPE_VIDEOS; when both are non-empty, the
                // swipe value saved later is the one kept.
                if (jsonObject.getJSONObject("data").getJSONArray("swipe_settings")
                        .length() > 0
                ) {
                    prefManager!!.savePreference(
                        "SWIPE_VIDEOS",
                        jsonObject.getJSONObject("data").getString("swipe_settings")
                    )
                }

                if (jsonObject.getJSONObject("data").getJSONArray("RealLife").length() > 0) {
                    prefManager!!.savePreference(
                        "REAL_LIFE_VIDEOS",
                        jsonObject.getJSONObject("data").getString("RealLife")
                    )
                }

                // top10-credits goes to TOP_10_CREDIT_VIDEOS, apart from the top10 list under
                // TOP10_VIDEOS that the child Top 10 tab names.
                if (jsonObject.getJSONObject("data").getJSONArray("top10-credits").length() > 0) {
                    prefManager!!.savePreference(
                        "TOP_10_CREDIT_VIDEOS",
                        jsonObject.getJSONObject("data").getString("top10-credits")
                    )
                }
                if (jsonObject.getJSONObject("data").getJSONArray("swipe").length() > 0) {
                    prefManager!!.savePreference(
                        "SWIPE_VIDEOS",
                        jsonObject.getJSONObject("data").getString("swipe")
                    )
                }

                if (jsonObject.getJSONObject("data").getJSONArray("crush").length() > 0) {
                    prefManager!!.savePreference(
                        "CRUSH_VIDEOS",
                        jsonObject.getJSONObject("data").getString("crush")
                    )
                }

                if (jsonObject.getJSONObject("data").getJSONArray("top10").length() > 0) {
                    prefManager!!.savePreference(
                        "TOP10_VIDEOS",
                        jsonObject.getJSONObject("data").getString("top10")
                    )
                }

                if (jsonObject.getJSONObject("data").getJSONArray("same_league").length() > 0) {
                    prefManager!!.savePreference(
                        "SAME_LEAGUE_VIDEOS",
                        jsonObject.getJSONObject("data").getString("same_league")
                    )
                }
                if (jsonObject.getJSONObject("data").getJSONArray("whats_new").length() > 0) {
                    prefManager!!.savePreference(
                        "WHATS_NEW_VIDEOS",
                        jsonObject.getJSONObject("data").getString("whats_new")
                    )
                }
                if (jsonObject.getJSONObject("data").getJSONArray("faq").length() > 0) {
                    prefManager!!.savePreference(
                        "FAQ_VIDEOS",
                        jsonObject.getJSONObject("data").getString("faq")
                    )
                }
                if (jsonObject.getJSONObject("data").getJSONArray("explainer").length() > 0) {
                    prefManager!!.savePreference(
                        "EXPLAINER_VIDEOS",
                        jsonObject.getJSONObject("data").getString("explainer")
                    )
                }

                if (jsonObject.getJSONObject("data").getJSONArray("Qjump").length() > 0) {
                    prefManager!!.savePreference(
                        "QJUMP",
                        jsonObject.getJSONObject("data").getString("Qjump")
                    )
                }



                // Runs after every save above, so the preferences already hold this response's
                // lists when the pages are created.
                funsetupFragment()
            }

            override fun onResponse(jsonArray: JSONArray) {
            }


            override fun onError(errorString: String) {
                // On failure the tabs are still built, so the pages start with whatever was cached
                // before and the progress dialog is closed.
                funsetupFragment()
            }

        }, context
        ).callAPI(mianBearer, obj)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prefManager = PrefManager.getInstance(context)
        // PrefManager must be set first, because getYoutubeVideos uses it right away.
        getYoutubeVideos()

        _binding!!.imgCrossVideo.setSafeClickListener {
            // Dismissing while allowing state loss lets the cross close the dialog even after the
            // activity has saved its state.
            dismissAllowingStateLoss()
        }

    }

    private fun funsetupFragment() {
        // Skips setup when the view or activity is gone, as when the response arrives after the
        // dialog was closed.
        if (_binding == null || activity == null) return
        _binding!!.tabAppExplainer.setupWithViewPager(_binding!!.appExplainerViewPager)
        adapter = VideoExplainerTabViewPagerAdapter(childFragmentManager)
        // The first tab gets no "where" argument; it nests its own pager with six more lists.
        val videoListFragmentChild = VideoExplainerTabChildFragment()
        adapter!!.addFrag(videoListFragmentChild, "How to use")
        val videoListFragmentfqa = VideoListFragment()
        val bundlefqa = Bundle()
        bundlefqa.putString("where", "FAQ_VIDEOS")
        videoListFragmentfqa.arguments = bundlefqa
        adapter!!.addFrag(videoListFragmentfqa, "FAQ's")
        val videoListFragmentiandNew = VideoListFragment()
        val bundleNew = Bundle()
        bundleNew.putString("where", "WHATS_NEW_VIDEOS")
        videoListFragmentiandNew.arguments = bundleNew
        adapter!!.addFrag(videoListFragmentiandNew, "What's new")
        val videoListFragmentExplainer = VideoListFragment()
        val bundleExplainer = Bundle()
        bundleExplainer.putString("where", "EXPLAINER_VIDEOS")
        videoListFragmentExplainer.arguments = bundleExplainer
        adapter!!.addFrag(videoListFragmentExplainer, "App explainer")
        _binding!!.appExplainerViewPager.adapter = adapter
        // Closes the dialog opened in getYoutubeVideos once the pager is in place.
        ProgressDialogUtils.dismissDialog(activity!!)

    }


}
