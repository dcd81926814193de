/*
 * Holds the user on a screen with social-profile links and an app-store link until the backend
 * says they may continue. Views are bound in onViewCreated, and each onResume posts the user's
 * status (id, notification setting, app version) to the statuses endpoint. The reply updates the
 * stored fetch counts. When both update_must_post_live and popup_blocker are false, the reply also
 * clears the popup-blocker flag and swaps this fragment for the main tab screen. PrefManager
 * preferences are the state this screen shares with the rest of the app.
 */
package com.brarovia.genie_again.fragments.others

import admin.com.genie_dating_app.R

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server

import org.json.JSONArray
import org.json.JSONObject

class FragmentPostLiveUpdate : Fragment() {

    lateinit var iv_facebook_nav : ImageView
    lateinit var iv_tiktok_nav : ImageView
    lateinit var iv_instagram_nav : ImageView
    lateinit var tv_updateapp : TextView
    lateinit var tv_discount_percent : TextView
    lateinit var iv_liveview : ImageView

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_post_live_update, container, false)
    }

    private fun hideToolbar() {
        // Runs from onCreate, so the fragment must already be attached to an activity whose layout
        // contains R.id.toolbar.
        activity!!.findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a linked profile or store page re-checks the
        // status and can move on to the main tabs.
        callNewStatus()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initview must come first, because listeners reads the lateinit view fields that initview
        // assigns.
        initview();
        listeners()
    }

    private fun listeners(){
        iv_tiktok_nav.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("https://www.tiktok.com/@sampleapp?lang=en")
            startActivity(i)
        }

        iv_facebook_nav.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("https://www.facebook.com/SampleApp")
            startActivity(i)
        }

        iv_instagram_nav.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("https://www.instagram.com/sampleapp")
            startActivity(i)
        }

        tv_discount_percent.setOnClickListener {
            // Tries the store app's market URI first; if no activity handles it, the
            // ActivityNotFoundException path opens the web page for the same package id.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=admin.com.genie_dating_app")))
            } catch (anfe : ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=admin.com.genie_dating_app")))
            }
        }
    }

    private fun initview() {
        // requireView succeeds here because initview is only called from onViewCreated, after the
        // view exists.
        iv_facebook_nav = requireView().findViewById(R.id.iv_facebook_nav)
        iv_instagram_nav = requireView().findViewById(R.id.iv_instagram_nav)
        iv_tiktok_nav = requireView().findViewById(R.id.iv_tiktok_nav)
        tv_updateapp = requireView().findViewById(R.id.tv_updateapp)
        tv_discount_percent = requireView().findViewById(R.id.tv_discount_percent)
        iv_liveview = requireView().findViewById(R.id.iv_liveview)

        // Loads the raw GIF resource into iv_liveview as an animated drawable, caching both source
        // and transformed data on disk.
        var requestBuilder: RequestBuilder<GifDrawable> = Glide.with(requireContext()).asGif()
                .load(R.raw.live)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        requestBuilder.into(iv_liveview)

        setUpdateText()
    }

    private fun setUpdateText() {
        // Flag 0 is the legacy HTML mode; the font tag colours only the word "update" red.
        tv_updateapp.text = Html.fromHtml("All you need to do is <font color=\"#EE0000\">update</font> the app in the Play Store!", 0)
    }

    fun callNewStatus(){
        val pref = PrefManager.getInstance(context!!)!!

        val userID = pref.getPreference("USER_ID", "")
        // With no stored USER_ID, the request is skipped, and the flags and fetch counts stay as
        // they were.
        if(userID == ""){
            return
        }
        // Both flags are set before the request; POPUP_BLOCKER stays true unless a later reply
        // clears it.
        pref.savePreference("POPUP_BLOCKER", true)
        pref.savePreference("LOGGED_IN", true)
        val oAuth = "Bearer " + (pref.getPreference("x-auth"))
        val postParams = JSONObject()
        postParams.put("userId", userID)
        postParams.put("allowNotifications", NotificationManagerCompat.from(activity!!.applicationContext).areNotificationsEnabled())
        postParams.put("api_version", "v2")
        try {
            // If the package lookup fails, the body is sent without a version field.
            val pInfo = context!!.packageManager.getPackageInfo(activity!!.packageName, 0)
            postParams.put("version", pInfo.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        val listner: OnResponseEventListner = object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                ProgressDialogUtils.dismissDialog(context)
                if(jsonObject.has("free_wish_fetch")){
                    // paid_wish_fetch is read in the same step, so a reply carrying
                    // free_wish_fetch must also carry it for both counts to be saved.
                    pref.savePreference("FREE_FETCHES_COUNT", jsonObject.getInt("free_wish_fetch"))
                    pref.savePreference("PURCHASED_FETCHES_COUNT", jsonObject.getInt("paid_wish_fetch"))
                }

                // For example, a reply with update_must_post_live false but popup_blocker true
                // keeps the user here, and only both false moves on. A missing key throws inside
                // this try, which also leaves the user on this screen.
                try{
                    // Leave this screen once neither a live post nor the popup blocker is required
                    if (!jsonObject.getBoolean("update_must_post_live") && !jsonObject.getBoolean("popup_blocker")) {
                        pref.savePreference("POPUP_BLOCKER", false)
                        // Replaces whatever fragment fills id_frame_auth with a new
                        // MainTabFragment, without adding a back-stack entry.
                        activity!!.supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, MainTabFragment()).commit()
                    }
                }catch (e: Exception) {}
            }

            override fun onResponse(jsonArray: JSONArray) {
                return
            }

            override fun onError(errorString: String) {
                // The progress dialog is dismissed on failure too, and the flags saved before the
                // request remain set.
                ProgressDialogUtils.dismissDialog(context)
                return
            }
        }

        // The bearer token comes from the stored x-auth preference, and both replies and errors
        // come back through listner.
        Server("https://api.example/v1/swipe/allnewstatuses", listner, activity!!).callAPI(oAuth, postParams)
    }
}
