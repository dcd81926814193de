/*
 * Shows the likes a user has received, using a tab layout linked to a ViewPager with a "New" page
 * and a "Disclosed" page. onViewCreated reads a subscription flag from preferences. With the flag
 * set, it posts a purchase request and then loads only the disclosed likes. Without it, it loads
 * received likes and then disclosed likes, one after the other. Each response stores its user list
 * as a string in a static AppConstants field and its count in bundleOne or bundleTwo. The
 * disclosed-likes response then builds the pager adapter on the UI thread, so the pages appear
 * only after the whole chain has succeeded.
 */
package com.brarovia.genie_again.fragments.matches

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentReceivedLikesTabBinding
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.adapter.ReceivedLikesTabAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.dialogs.ReceivedLikesDialogFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import com.giphy.sdk.analytics.GiphyPingbacks
import org.json.JSONArray
import org.json.JSONObject

class ReceivedLikesTabFragment : Fragment() {
    /**
     * Backing field for the view binding, set in onCreateView; the binding getter below throws a
     * NullPointerException whenever this is null.
     */
    private var _binding: FragmentReceivedLikesTabBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated; every network method here dereferences it, so they can only run
     * after that point.
     */
    var prefManager: PrefManager? = null
    /**
     * Read once in onViewCreated; goToDisclosedLikesFragment uses it again to choose between the
     * two-page setup and the disclosed-only setup.
     */
    var subscriptionActive = false
    /**
     * Lateinit, so reading it before goToReceivedLikesFragment has run throws
     * UninitializedPropertyAccessException; the subscribed path never fills it and only uses
     * bundleTwo.
     */
    lateinit var bundleOne: Bundle
    /**
     * Filled by goToDisclosedLikesFragment; its "likes_count" entry holds the disclosed count that
     * both setup methods compare against zero.
     */
    lateinit var bundleTwo: Bundle
    /**
     * Counts kept as the raw strings from the server; setUpTabView puts them into the tab labels,
     * for example "New(5)".
     */
    var rcvdLikesCount = "0"
    var disclosedLikesCount = "0"
    lateinit var pagerAdapter: ReceivedLikesTabAdapter

    /**
     * Clears the bundle after super has written to it, so whatever this fragment saved is dropped
     * before the bundle is kept.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentReceivedLikesTabBinding.inflate(inflater, container, false)
        val view = binding.root


        return view
    }

    /**
     * Builds the pager from both bundles and links it to the tab layout. When the disclosed count
     * is zero, it hooks the second tab so that touching it shows a hint instead of opening that
     * page.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setUpData() {
        try {
            // Called from a network callback, so the fragment may already have been detached by
            // the time it runs.
            if (!isAdded) {
                return
            }

            pagerAdapter = ReceivedLikesTabAdapter(
                requireActivity().supportFragmentManager,
                requireContext(),
                bundleOne, bundleTwo
            )
            binding.viewPagerRcvdLikes.adapter = pagerAdapter
            binding.tabRcvdLikes.setupWithViewPager(binding.viewPagerRcvdLikes)
            // toInt throws NumberFormatException for a non-numeric count; the outer catch then
            // skips all of the tab hooking below.
            val data = bundleTwo.getString("likes_count", "0")
            if (data.toInt() == 0) {
                binding.tabRcvdLikes.clearOnTabSelectedListeners()
                // Only index 1, the second touchable view in the tab layout, gets a listener. For
                // example, with 2 touchables the count is 1 and the loop visits 0 and 1; with
                // fewer than 2, nothing is hooked.
                val arrayList: List<Any> =
                    binding.tabRcvdLikes.touchables
                val count = arrayList.size - 1
                for (i in 0..count) {
                    try {
                        if (!isAdded) {
                            break
                        }
                        if (i == 1) {
                            // The listener runs for every motion event of a gesture, so one tap
                            // can make the hint visible more than once and post more than one
                            // delayed fade.
                            binding.tabRcvdLikes.touchables[i].setOnTouchListener { _, _ ->
                                try {
                                    binding.customToast.visibility = View.VISIBLE
                                    // Fades from fully opaque to transparent over 4000 ms at a
                                    // constant rate. Together with the 2000 ms delay below, the
                                    // hint stays on screen for about 6 seconds before
                                    // onAnimationEnd hides it.
                                    val animation: Animation = AlphaAnimation(1.0f, 0.0f)
                                    animation.duration = 4000
                                    animation.interpolator =
                                        LinearInterpolator()
                                    animation.setAnimationListener(object :
                                        Animation.AnimationListener {
                                        override fun onAnimationStart(animation: Animation) {}
                                        override fun onAnimationEnd(animation: Animation) {
                                            try {
                                                binding.customToast?.visibility = View.GONE
                                            } catch (e: Exception) {
                                            }
                                        }

                                        override fun onAnimationRepeat(animation: Animation) {}
                                    })

                                    //Fade the hint out after a 2 second delay
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        try {
                                            // The runnable can fire after the fragment has been
                                            // removed, so it checks isAdded before touching the
                                            // view.
                                            if (isAdded) {
                                                if (binding.customToast != null) {
                                                    binding.customToast.startAnimation(animation)
                                                }
                                            }

                                        } catch (_: Exception) {

                                        }
                                    }, 2000)

                                    // Touch events already arrive on the main thread, so this
                                    // block runs at once and moves the pager back to page 0.
                                    requireActivity().runOnUiThread {
                                        //keep the first tab shown
                                        binding.viewPagerRcvdLikes.setCurrentItem(0, true)
                                    }
                                } catch (e: Exception) {
                                }

                                // Returning true consumes the touch, so the tab layout never
                                // selects the second tab itself.
                                true
                            }
                        }
                    } catch (e: Exception) {
                    }


                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the pager from bundleTwo only. Unlike setUpData, it has no isAdded check and no try
     * block, so the caller must make sure the view still exists.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setUpDataForDisclosedLikesOnly() {
        pagerAdapter = ReceivedLikesTabAdapter(
            requireActivity().supportFragmentManager,
            requireContext(),
            bundleTwo
        )
        binding.viewPagerRcvdLikes.adapter = pagerAdapter
        binding.tabRcvdLikes.setupWithViewPager(binding.viewPagerRcvdLikes)
        val data = bundleTwo.getString("likes_count", "0")
        // Only the tab-selection listeners depend on the zero count here; the touch hook below is
        // attached whatever the count is.
        if (data.toInt() == 0) {
            binding.tabRcvdLikes.clearOnTabSelectedListeners()
        }

        val arrayList: List<Any> =
            binding.tabRcvdLikes.touchables
        val count = arrayList.size - 1
        for (i in 0..count) {

            if (i == 1) {
                binding.tabRcvdLikes.touchables[i].setOnTouchListener { _, _ ->
                    binding.customToast.visibility = View.VISIBLE
                    val animation: Animation = AlphaAnimation(1.0f, 0.0f)
                    animation.duration = 4000
                    animation.interpolator =
                        LinearInterpolator()
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            binding.customToast?.visibility = View.GONE

                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })

                    //Fade the hint out after a 2 second delay
                    Handler(Looper.getMainLooper()).postDelayed({
                        try {
                            if (isAdded) {
                                if (binding.customToast != null) {
                                    binding.customToast.startAnimation(animation)
                                }
                            }

                        } catch (_: Exception) {
                        }
                    }, 2000)
                    requireActivity().runOnUiThread {
                        //keep the first tab shown
                        binding.viewPagerRcvdLikes.setCurrentItem(0, true)
                    }

                    true
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribed users get the purchase request and a hidden tab layout; everyone else gets
        // the received-likes request chain.
        prefManager = PrefManager.getInstance(context)
        subscriptionActive =
            prefManager!!.getPreference("subscription_active", false)
        if (subscriptionActive) {
            ProgressDialogUtils.showDialog(requireActivity())
            buyLikesIfSubscribed()
            binding.tabRcvdLikes.visibility = View.GONE
        } else {
            fetchReceivedLikesUsers()
        }
        // Shows a dialog that cannot be cancelled when the "rl_screen_alert" preference is true.
        val showReceivedLikesPopup =
            prefManager!!.getPreference("rl_screen_alert", false)
        if (showReceivedLikesPopup) {
            val dialogFragment = ReceivedLikesDialogFragment()
            dialogFragment.setCancelable(false)
            dialogFragment.show(
                requireActivity().supportFragmentManager, ""
            )

        }
        binding.imgBackRcvdTabFrag.setSafeClickListener {
            // The back target depends on the arguments: "from" equal to "home" leads to
            // MainTabFragment with "fresh" set to false; anything else leads to
            // RequestAndMatchTabFragment. commitAllowingStateLoss lets the replace go through even
            // after the activity has saved its state.
            if (arguments != null && requireArguments().containsKey("from") && requireArguments().getString(
                    "from",
                    ""
                ).equals("home")
            ) {
                val fragment = MainTabFragment()
                val bun = Bundle()
                bun.putBoolean("fresh", false)
                fragment.arguments = bun
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .replace(R.id.id_frame_auth, fragment)
                    .commitAllowingStateLoss()
            } else {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .replace(R.id.id_frame_auth, RequestAndMatchTabFragment())
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Posts a purchase of type "kismet_disclose" with value "All". Any JSON object response,
     * whatever its status_code, dismisses the dialog and moves on to fetchDisclosedLikesUsers.
     */
    fun buyLikesIfSubscribed() {
        ProgressDialogUtils.showDialog(requireActivity())
        val url = "https://api.service.example/v1/users/purchaseLikesV1"
        val jsonObject = JSONObject()
        jsonObject.put("id", prefManager!!.getPreference("USER_ID", "0"))
        jsonObject.put("type", "kismet_disclose")
        jsonObject.put("value", "All")
        val auth = "Bearer " + prefManager!!.getPreference("x-auth")
        val api = Server(url, object : OnResponseEventListner {
            override fun onResponse(response: JSONObject) {
                ProgressDialogUtils.dismissDialog(activity)
                fetchDisclosedLikesUsers()
            }

            // Array responses are ignored, so the request chain stops here if the server answers
            // with an array.
            override fun onResponse(response: JSONArray) {

            }

            override fun onError(error: String) {
                ProgressDialogUtils.dismissDialog(activity)
                CustomToast(context, "Error While Fetching Data", Toast.LENGTH_SHORT).show()
            }

        }, context)
        api.callAPI(auth, jsonObject)

    }

    /**
     * Replaces the custom view of each tab. Index 1 gets the disclosed label and every other index
     * gets the New label. For example, counts "5" and "2" give "New(5)" and "Disclosed(2)". With
     * no tabs, the range 0..-1 is empty and nothing happens.
     */
    fun setUpTabView() {
        val count = binding.tabRcvdLikes.tabCount - 1
        for (i in 0..count) {
            val tab = binding.tabRcvdLikes.getTabAt(i)!!
            var tabName = "New($rcvdLikesCount)"
            if (i == 1) {
                tabName = "Disclosed($disclosedLikesCount)"
            }
            val selected = binding.viewPagerRcvdLikes.currentItem == i
            tab.customView = pagerAdapter.getTabView(tabName, selected)
        }
    }

    /**
     * Returns before showing the progress dialog when no user id is stored, so no request is made
     * and no dialog is left open.
     */
    private fun fetchReceivedLikesUsers() {
        val userId = prefManager!!.getPreference("USER_ID", "")
        if (userId.equals("")) {
            return
        }
        val auth = "Bearer " + prefManager!!.getPreference("x-auth")

        val jsonObject = JSONObject()
        jsonObject.put("type", "wish_disclose")
        jsonObject.put("id", userId)
        jsonObject.put("page", 1)
        ProgressDialogUtils.showDialog(activity)
        Server(
            "https://api.service.example/v1/users/getReceivedLikesV1",
            object : OnResponseEventListner {
                override fun onResponse(response: JSONObject) {
                    // Success is a status_code of "100". getString throws JSONException if
                    // "status_code", "user" or "likes_count" is missing.
                    if (response.getString("status_code")
                            .equals("100")
                    ) {
                        if (response.has("rl_purchase_popup")) {
                            prefManager!!.savePreference(
                                "rl_purchase_popup",
                                response.getString("rl_purchase_popup")
                            )
                        }

                        // The received count is saved under "wishRightSwipeFrom" before the chain
                        // continues.
                        prefManager!!.savePreference(
                            "wishRightSwipeFrom",
                            response.getString("likes_count")
                        )
                        // The progress dialog stays open here; only the disclosed-likes callbacks
                        // dismiss it.
                        goToReceivedLikesFragment(
                            response.getString("user"),
                            response.getString("likes_count")
                        )
                    } else {
                        ProgressDialogUtils.dismissDialog(activity)
                        CustomToast(
                            context,
                            "Something went wrong, Try again later...",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onResponse(response: JSONArray) {

                }

                override fun onError(error: String) {
                    ProgressDialogUtils.dismissDialog(activity)
                    CustomToast(context, "Error While Fetching Data", Toast.LENGTH_SHORT).show()
                }

            },
            context
        ).callAPI(auth, jsonObject)
    }

    /**
     * Does not navigate anywhere. It fills bundleOne, puts the user list string in a static field,
     * records the count, and then starts the disclosed fetch. bundleOne must be set before that
     * fetch's response calls setUpData.
     */
    private fun goToReceivedLikesFragment(data: String, count: String) {

        bundleOne = Bundle()
        bundleOne.putString("swipes_from", "wish")
        bundleOne.putString("from", "home")
        AppConstants.USER_LIST_STRING_TO_PASS = data
        bundleOne.putString(
            "likes_count",
            count
        )
        rcvdLikesCount = count
        fetchDisclosedLikesUsers()

    }

    /**
     * Second request of the chain, also reached straight from buyLikesIfSubscribed; it does not
     * show a progress dialog of its own.
     */
    private fun fetchDisclosedLikesUsers() {
        try {
            val userId = prefManager?.getPreference("USER_ID", "")
            if (userId.equals("")) {
                return
            }
            val auth = "Bearer " + prefManager?.getPreference("x-auth")

            val jsonObject = JSONObject()
            jsonObject.put("id", userId)
            jsonObject.put("page", 1)
            Server("https://api.service.example/v1//users/getDisclosed",
                object : OnResponseEventListner {
                    override fun onResponse(response: JSONObject) {
                        try {
                            // The response may arrive after the fragment has left its activity; in
                            // that case it is dropped and the dialog is not dismissed here.
                            if (!isAdded) {
                                return
                            }
                            if (response.getString("status_code")
                                    .equals("100")
                            ) {
                                // The success path hands the user list string and
                                // "disclosed_count" to goToDisclosedLikesFragment, which builds
                                // the pages.
                                goToDisclosedLikesFragment(
                                    response.getString("user"),
                                    response.getString("disclosed_count")
                                )
                            } else {
                                ProgressDialogUtils.dismissDialog(activity)
                                CustomToast(
                                    requireContext(),
                                    "Something went wrong, Try again later...",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (_: Exception) {
                        }
                    }

                    // Errors only dismiss the dialog; no message is shown and no pages are built.
                    override fun onError(error: String) {
                        ProgressDialogUtils.dismissDialog(activity)
                    }

                    override fun onResponse(response: JSONArray) {

                    }

                },
                GiphyPingbacks.context
            ).callAPI(auth, jsonObject)
        } catch (_: Exception) {
        }
    }

    /**
     * Runs on the UI thread, so the bundle, the static list string and the views are all updated
     * there before the pager is built.
     */
    private fun goToDisclosedLikesFragment(data: String, count: String) {
        try {
            if (!isAdded) {
                return
            }
            requireActivity().runOnUiThread {
                bundleTwo = Bundle()
                bundleTwo.putString("swipes_from", "wish")
                AppConstants.USER_LIST2_STRING_TO_PASS = data
                bundleTwo.putString("title", "Disclosed Likes")
                bundleTwo.putString(
                    "likes_count",
                    count
                )
                // "from" becomes "home" whenever the arguments hold a "from" key, whatever its
                // value.
                if (this.arguments != null && this.requireArguments()
                        .containsKey("from")
                ) {
                    bundleTwo.putString("from", "home")
                }
                disclosedLikesCount = count
                ProgressDialogUtils.dismissDialog(activity)
                // The subscribed path shows the disclosed count in tvLikesCount and builds a
                // single page; the other path builds both pages from bundleOne and bundleTwo.
                if (subscriptionActive) {
                    binding.tvLikesCount.text = count
                    binding.tvLikesCount.visibility = View.VISIBLE
                    setUpDataForDisclosedLikesOnly()
                } else {
                    setUpData()
                }
            }
        } catch (_: Exception) {
        }

    }
}
