/*
 * Shows the user's QJump status and lets them either use an available QJump or go to a credit
 * purchase screen. When the view is created, it posts to a settings endpoint. The reply is written
 * into PrefManager, and dataSetUp then reads those preferences back to fill the layout, so the
 * values must be saved before it runs. availableCount, set by dataSetUp, decides whether the
 * purchase button activates a QJump through the boost endpoint or opens QJumpCreditFragment
 * through MainActivity. Going back and a successful activation both replace the id_frame_auth
 * container with MainTabFragment, and differ only in the "fresh" argument.
 */
package com.brarovia.genie_again.fragments.qJump

import admin.com.genie_dating_app.R

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.AdapterYoutubeVideosSameLeagueAlert
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.YoutubeVideoItem
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server
import com.google.gson.Gson

import org.json.JSONArray
import org.json.JSONObject

class QJumpFragment : Fragment() {
    /**
     * Assigned in onViewCreated; the network callbacks and dataSetUp dereference it with !!, so
     * they depend on that assignment having happened first.
     */
    var prefManager: PrefManager? =null
    /**
     * Captured in onAttach; being lateinit, any read before attachment throws, and it backs the
     * fragment transactions and the adapter context.
     */
    private  lateinit var appCompatActivity: AppCompatActivity

    private var ivBack: ImageView? = null
    private var llPreviousLikes: LinearLayout? = null
    private var tvPreviousLikeCount: TextView? = null
    private var tvAvailableQjump: TextView? = null
    private var tvMessage: TextView? = null
    private var tvExpireDate: TextView? = null
    private var tvAlreadyQjump: TextView? = null
    private var btnPurchase : Button? = null
    private var llVideo : LinearLayout? = null
    private var llExpireDate : LinearLayout? = null
    /**
     * Stays 0 until dataSetUp runs after the settings reply, so a tap before then takes the
     * credit-purchase path rather than activation.
     */
    var availableCount: Int = 0

    private var recyclerviewSameLeague: RecyclerView? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_q_jump, container, false)
        inital(v)

        return v
    }

    /**
     * Each lookup leaves its field null when the view is missing or null; later code reaches these
     * views only through ?. or explicit null checks.
     */
    private fun inital(view:View?) {
        ivBack = view?.findViewById(R.id.iv_back)
        llPreviousLikes = view?.findViewById(R.id.ll_previous_likes)
        tvPreviousLikeCount = view?.findViewById(R.id.tv_previous_like_count)
        tvAvailableQjump = view?.findViewById(R.id.tv_available_qjump)
        tvMessage = view?.findViewById(R.id.tv_message)
        tvExpireDate = view?.findViewById(R.id.tv_expire_date)
        tvAlreadyQjump = view?.findViewById(R.id.tv_already_qjump)
        btnPurchase = view?.findViewById(R.id.btn_purchase)
        llVideo = view?.findViewById(R.id.ll_video)
        llExpireDate = view?.findViewById(R.id.ll_expire_date)

        recyclerviewSameLeague = view?.findViewById(R.id.rv_qjump_videos)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before getQjumpSettings, which reads the "x-auth" token from it; the cast
        // that follows requires the host to be a MainActivity.
        prefManager = PrefManager.getInstance(context)
        (appCompatActivity as MainActivity).fullScreen()


        // Asynchronous; the labels and lists are filled only once its response arrives, not here.
        getQjumpSettings()


        if (btnPurchase != null){
            btnPurchase!!.setSafeClickListener {
                // A positive count spends a QJump directly; zero sends the user to buy credits
                // instead.
                if (availableCount > 0){
                    getQjumpActivation()
                }else {

                    // The arguments below are set on this fragment itself; the Bundle handed to
                    // checkQJumpCreditFragment is a separate empty one.
                    val qJumpCreditFragment = QJumpCreditFragment()
                    val fragmentbundle = Bundle()
                    fragmentbundle.putString("setting_name", "showme")
                    fragmentbundle.putString("gender", "Male")
                    fragmentbundle.putBoolean("auto_renew", false)

                    qJumpCreditFragment.arguments = fragmentbundle


                    // The "subscription_active" preference picks the key: "QJUMP_SUBS" when true,
                    // "QJUMP" otherwise.
                    if (prefManager!!.getPreference("subscription_active", false)){
                    (activity as MainActivity).checkQJumpCreditFragment("QJUMP_SUBS",Bundle(),qJumpCreditFragment,true,"",false)

                    }else {
                    (activity as MainActivity).checkQJumpCreditFragment("QJUMP",Bundle(),qJumpCreditFragment,true,"",false)
                    }

                }
            }
        }

        if (ivBack != null){
            ivBack!!.setSafeClickListener {
                val fragment: Fragment?
                val fragmentTransaction = appCompatActivity.supportFragmentManager.beginTransaction()
                fragment = MainTabFragment()
                val fragmentbundle = Bundle()
                // True when leaving by the back arrow; the activation path passes false instead.
                fragmentbundle.putBoolean("fresh", true)
                fragment!!.arguments = fragmentbundle

                fragmentTransaction.setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                // commitAllowingStateLoss lets the replace go through even after the activity has
                // saved its state, at the cost of the change being lost if that state is restored.
                fragmentTransaction.replace(R.id.id_frame_auth, fragment).commitAllowingStateLoss()

            }
        }
    }


    /**
     * Posts an empty JSON body with the stored bearer token; only a reply whose qjump.is_active is
     * true shows a toast and returns to MainTabFragment, and any other reply leaves the screen
     * unchanged.
     */
    fun getQjumpActivation(){
        val jsonObject = JSONObject()
        val headerBearerToken = "Bearer " + prefManager!!.getPreference("x-auth")

        Server("https://prod.datingservice.example/v1/qjump/boost", object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                if (jsonObject.has("qjump")){
                    if(jsonObject.getJSONObject("qjump").getBoolean("is_active")){
                        Toast.makeText(context,"Your Qjump has been activated successfully", Toast.LENGTH_SHORT).show()

                        val fragment: Fragment?
                        val fragmentTransaction = appCompatActivity.supportFragmentManager.beginTransaction()
                        fragment = MainTabFragment()
                        val fragmentbundle = Bundle()
                        // False here, unlike the back-arrow navigation, which passes true.
                        fragmentbundle.putBoolean("fresh", false)
                        fragment!!.arguments = fragmentbundle

                        fragmentTransaction.setCustomAnimations(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                        )
                        fragmentTransaction.replace(R.id.id_frame_auth, fragment).commitAllowingStateLoss()
                    }
                }
            }

            override fun onError(errorString: String) {
                // The isAdded guard keeps the toast from being raised after the fragment has
                // detached and lost its context.
                if (isAdded) Toast.makeText(context, errorString, Toast.LENGTH_SHORT).show()
            }

            // Array replies are not expected from this endpoint and are ignored.
            override fun onResponse(jsonArray: JSONArray) {

            }
        }, context).callAPI(headerBearerToken, jsonObject)
    }

     fun getQjumpSettings(){
        val jsonObject = JSONObject()
        val headerBearerToken = "Bearer " + prefManager!!.getPreference("x-auth")

        Server("https://prod.datingservice.example/v1/qjump/settings", object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {

                if (jsonObject.has("qjump")) {
                    // Every key read from this object must exist, since org.json getters throw
                    // JSONException for a missing key; only available_qjump is treated as
                    // optional.
                    var jsonObjectLogin = jsonObject.getJSONObject("qjump")
                    var isActive = jsonObjectLogin.getBoolean("is_active")
                    val isPurchased = jsonObjectLogin.getBoolean("is_purchased")
                    val likesReceivedByPreviousQjump =
                        jsonObjectLogin.getInt("likes_received_by_previous_qjump")
                    val likesReceivedByCurrentQjump =
                        jsonObjectLogin.getInt("likes_received_by_current_qjump")
                    val validityTimeSeconds =
                        jsonObjectLogin.getLong("validity_time_in_seconds")
                    val expireIn = jsonObjectLogin.getString("expire_in_date")
                    val expireInTillDate = jsonObjectLogin.getLong("expire_in")
                    var availableQJump: Int = 0
                    // getString turns a JSON null into the text "null", so both a missing field
                    // and a null value leave availableQJump at 0.
                    if (jsonObjectLogin.has("available_qjump") && (jsonObjectLogin.getString("available_qjump") != null) && !(jsonObjectLogin.getString(
                            "available_qjump"
                        )).equals("null")
                    ) {
                        availableQJump = jsonObjectLogin.getInt("available_qjump")
                    }

                    // All values are stored before dataSetUp, which reads them back from
                    // preferences rather than using these locals.
                    prefManager!!.savePreference("qjump_active", isActive)
                    prefManager!!.savePreference("expire_in", expireInTillDate)
                    prefManager!!.savePreference("expire_in_date", expireIn)
                    prefManager!!.savePreference(
                        "validity_time_in_seconds",
                        validityTimeSeconds
                    )
                    prefManager!!.savePreference("qjump_is_purchased", isPurchased)
                    prefManager!!.savePreference(
                        "qjump_previous_likes",
                        likesReceivedByPreviousQjump
                    )
                    prefManager!!.savePreference(
                        "qjump_current_likes",
                        likesReceivedByCurrentQjump
                    )
                    prefManager!!.savePreference("qjump_available", availableQJump)
                }

                if (jsonObject.has("video")) {
                    // Stored under "QJUMP", the same key dataSetUp later parses as a list of
                    // YoutubeVideoItem.
                    prefManager!!.savePreference("QJUMP", jsonObject.getJSONObject("video"))
                }

                if (jsonObject.has("credits_values")) {
                    // Kept as raw JSON array text rather than parsed here.
                    prefManager!!.savePreference("coins_qjump",jsonObject.getJSONArray("credits_values").toString())
                }

                if (jsonObject.has("purchase_options_qjump")) {
                    var purchaseObject = jsonObject.getJSONObject("purchase_options_qjump")

                    prefManager!!.savePreference("pay_as_you_go_qjump",purchaseObject.getBoolean("pay_as_you_go_qjump"))
                    prefManager!!.savePreference("subscriptions_qjump",purchaseObject.getBoolean("subscriptions_qjump"))
                    prefManager!!.savePreference("default_purchase_screen_qjump",purchaseObject.getString("default_purchase_screen_qjump"))
                }

                // dataSetUp touches resources and views, so it runs only while the fragment is
                // still attached.
                if (isAdded) dataSetUp()
            }

            override fun onError(errorString: String) {
                if (isAdded) Toast.makeText(context, errorString, Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(jsonArray: JSONArray) {

            }
        }, context).callAPI(headerBearerToken, jsonObject)
    }

    /**
     * Copies the QJump count into availableCount for the purchase button, then sets each section's
     * visibility and text from the values getQjumpSettings saved.
     */
    private fun dataSetUp(){
        var videos = prefManager!!.getPreference("QJUMP","")
        var previousLikes = prefManager!!.getPreference("qjump_previous_likes",0)
        var available = prefManager!!.getPreference("qjump_available",0)
        var isPurchased = prefManager!!.getPreference("qjump_is_purchased",false)
        availableCount = available


        // With no stored video data, the video section and its list keep whatever visibility and
        // contents the layout gave them.
        if (!videos.isNullOrEmpty()){

            // The TypeToken subclass carries the full ArrayList<YoutubeVideoItem> type, which Gson
            // needs because generic arguments are erased at runtime.
            val type = YoutubeVideoListTypeToken().type
            var videosList = Gson().fromJson<ArrayList<YoutubeVideoItem>>(videos, type)

            if (videosList.size>0){
                llVideo?.visibility = View.VISIBLE
            }else {
                llVideo?.visibility = View.GONE
            }


            val adapterAppreciation = AdapterYoutubeVideosSameLeagueAlert(
                videosList,
                context = appCompatActivity
            )

            // Lays the videos out in a single horizontally scrolling row.
            val layoutManager = LinearLayoutManager(appCompatActivity, LinearLayoutManager.HORIZONTAL, false)
            recyclerviewSameLeague?.layoutManager = layoutManager
            recyclerviewSameLeague?.adapter = adapterAppreciation
        }
        // The previous-likes row appears only for a positive count; for example, 4 shows the text
        // "4".
        if (previousLikes > 0){
            llPreviousLikes?.visibility = View.VISIBLE
            tvPreviousLikeCount?.text = previousLikes.toString()
        }else {
            llPreviousLikes?.visibility = View.GONE
        }

        if (available > 0){
            tvAvailableQjump?.visibility = View.VISIBLE
            // Appends to the label's current text: a label reading "Available" with available 2
            // becomes "Available 2".
            tvAvailableQjump?.text = tvAvailableQjump?.text.toString() +" "+  available.toString()
            // This branch changes only the label and the button text; the message, expiry and
            // already-QJump views keep their layout visibility.
            btnPurchase?.text = resources.getString(R.string.use_qjump_now)
        }else {
            // With none left, a subscriber sees the expiry date from "expire_in_date" and the
            // "purchase more" label; everyone else gets the plain purchase label with those status
            // views hidden.
            if (prefManager!!.getPreference("subscription_active", false)){
                btnPurchase?.text = resources.getString(R.string.purchase_qjump_more)
                tvAvailableQjump?.visibility = View.GONE
                tvMessage?.visibility = View.VISIBLE
                llExpireDate?.visibility = View.VISIBLE
                tvExpireDate?.visibility = View.VISIBLE
                tvAlreadyQjump?.visibility = View.VISIBLE
                tvExpireDate?.text = prefManager?.getPreference("expire_in_date", "")
            }else {
                btnPurchase?.text = resources.getString(R.string.purchase_qjump)
                // INVISIBLE keeps the label's space in the layout, while the other views are GONE
                // and collapse.
                tvAvailableQjump?.visibility = View.INVISIBLE
                tvMessage?.visibility = View.GONE
                llExpireDate?.visibility = View.GONE
                tvAlreadyQjump?.visibility = View.GONE
                tvExpireDate?.visibility = View.GONE
            }
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        appCompatActivity = activity as AppCompatActivity


    }


}
