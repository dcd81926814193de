package com.brarovia.genie_again.fragments.wish

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.wish.WishMainAdapter
import com.brarovia.genie_again.fragments.credits.HazyCreditFragment
import com.brarovia.genie_again.fragments.dialogs.InSufficientCoinsDialogFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference

class WishFragment : Fragment(), OnResponseEventListner, LocationProvider.LocationCallback, CrushClickListener,
    UpdateCount, ShowKismetToast {
    internal lateinit var activity: AppCompatActivity
    var prefManager: PrefManager? = null
    private var fetchLocationAndUsers: Boolean = false
    private var i: Int = 0

    // Sends the crush right away while free requests remain; otherwise the wallet balance is checked first.
    private fun checkCounterCode(
        code: Int,
        maleCredits: Double,
        hazyWish: Boolean,
        crushMessage: String,
        userModel: UserModel,
        isDefault: Boolean,
        showInfo: Boolean,
        clickedAdapter: WishMainAdapter,
        onSuccess: () -> Unit
    ) {
        val maleSpends = prefManager!!.getPreference("crush_request_credit_required", "0.0").toDouble()

        // A positive code sends the request without any credit check.
        if (code > 0) {
            // onSuccess runs before the request is sent, so it never waits for the server's
            // answer.
            onSuccess()
            val sendTo = userModel.userID
            sendCrushReq(crushMessage, sendTo, isDefault, clickedAdapter)
        } else {
            // With no credits, the user is sent to the hazy credit screen, the insufficient-coins
            // dialog or the buy-coins alert, depending on hazyWish and showInfo.
            if (maleCredits <= 0.0) {

                if (hazyWish && !showInfo) {
                    val fragment = HazyCreditFragment()
                    val bundle = Bundle()
                    bundle.putString("setting_name", "showme")
                    bundle.putString("gender", "Male")
                    bundle.putBoolean("auto_renew", false)
                    fragment.arguments = bundle
                    (activity as MainActivity).checkCreditFragment("CRUSH", Bundle(), fragment, true, "", false)

                } else if (showInfo) {
                    val fragmentManager = (activity as AppCompatActivity).supportFragmentManager
                    val dialog = InSufficientCoinsDialogFragment()
                    dialog.isCancelable = false
                    dialog.show(fragmentManager, "")
                } else {
                    buyCoinsAlert()
                }
            } else if (maleCredits < maleSpends) {
                val fragmentManager = (activity as AppCompatActivity).supportFragmentManager
                val dialog = InSufficientCoinsDialogFragment()
                dialog.isCancelable = false
                dialog.show(fragmentManager, "")
            } else {
                onSuccess()
                val sendTo = userModel.userID
                sendCrushReq(crushMessage, sendTo, isDefault, clickedAdapter)
            }
        }
    }

    /**
     * Shows a progress dialog and posts the crush message to user_to. On success it updates the
     * clicked adapter and schedules a list refresh.
     */
    fun sendCrushReq(message: String, user_to: String, saveAsDefault: Boolean, clickedAdapter: WishMainAdapter) {
        val userID = prefManager!!.getPreference("USER_ID", "")
        // Without a stored user ID nothing is sent and no progress dialog appears.
        if (userID == "") return
        ProgressDialogUtils.showDialog(activity)
        val xauth = "Bearer ${prefManager!!.getPreference("x-auth")}"
        val data = JSONObject().apply {
            put("userID", userID)
            put("default_crush_message", message)
            put("default_crush_flag", saveAsDefault)
            put("to", user_to)
        }
        val callBack = object : OnResponseEventListner {

            override fun onResponse(jsonObject: JSONObject) {
                // The progress dialog is dismissed on both the success and error paths.
                ProgressDialogUtils.dismissDialog(activity)
                (activity as MainActivity).handleSendCrushResponse(jsonObject)
                handleCrushClick(clickedAdapter)
                // The list is refreshed 1000 ms after the server answers, not at once.
                Handler(Looper.getMainLooper()).postDelayed(DelayedCrushRefresh(this@WishFragment), 1000)
            }

            override fun onResponse(jsonArray: JSONArray) {

            }

            override fun onError(errorString: String) {
                ProgressDialogUtils.dismissDialog(activity)
            }
        }
        val url = "https://api.app.example/v1/chat/sendCrush"
        Server(url, callBack, activity as Context).callAPI(xauth, data)
    }

    /**
     * Holds the fragment only weakly, so a pending refresh never keeps it in memory; if it has
     * been collected, run() does nothing.
     */
    private class DelayedCrushRefresh(wishFragment: WishFragment) : Runnable {

        private val wishFragmentReference: WeakReference<WishFragment> = WeakReference(wishFragment)

        override fun run() {
            val wishFragment = wishFragmentReference.get() ?: return

            wishFragment.refreshList()

            Handler(Looper.getMainLooper()).removeCallbacks(wishFragment.runa)
            // Schedules runa to fire 20000 ms (20 s) after this refresh.
            Handler(Looper.getMainLooper()).postDelayed(wishFragment.runa, 20000)
        }
    }

    // Below code for adverts
    fun fetchAdvertsFromServer() {
        val xauth = "Bearer ${prefManager!!.getPreference("x-auth")}"
        val data = JSONObject().apply {

        }
        val callBack = object : OnResponseEventListner {

            override fun onResponse(jsonObject: JSONObject) {
                val data = jsonObject.getJSONObject("adverts")

                if (data.getJSONObject("choice").getJSONArray("data").length() > 0) {
                    (activity as MainActivity).setShowInfoCardsOnWish(true)
                    (activity as MainActivity).setShowInfoCardsOnWishAfterSwipes(data.getJSONObject("choice").getInt("show_after"))

                    prefManager!!.savePreference("SHOW_INFO_CARDS_IN_CHOICE_MODE", true)
                    prefManager!!.savePreference("SHOW_INFO_CARDS_COUNT_IN_CHOICE_MODE", (activity as MainActivity).getShowInfoCardsOnWishAfterSwipes())

                    // Reads indices 0 and 1, so the choice data must hold at least two entries;
                    // getJSONObject throws for a missing index.
                    for (i in 0 until 2) {
                        val url = data.getJSONObject("choice").getJSONArray("data").getJSONObject(i).getString("url")
                        val background = data.getJSONObject("choice").getJSONArray("data").getJSONObject(i).getString("background")
                        val options = RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)


                        // Null when the fragment is detached, and then the preloads are skipped.
                        val applicationContext = context?.applicationContext
                        applicationContext?.let {
                            // Preloading with DiskCacheStrategy.ALL fills the disk cache, so the
                            // card images need no network fetch when shown. The application
                            // context keeps these loads independent of the fragment's lifecycle.
                            Glide.with(it).load(background).centerCrop().apply(options).preload()

                            Glide.with(it).load(url).centerCrop().listener(AdvertPreloadListener())
                                .apply(options).preload()
                        }
                    }
                } else {
                    (activity as MainActivity).setShowInfoCardsOnWish(false)
                    (activity as MainActivity).setShowInfoCardsOnWishAfterSwipes(-1)

                    prefManager!!.savePreference("SHOW_INFO_CARDS_IN_CHOICE_MODE", false)
                    prefManager!!.savePreference("SHOW_INFO_CARDS_COUNT_IN_CHOICE_MODE", -1)
                }

                if (data.getJSONObject("single").getJSONArray("data").length() > 0) {

                    (activity as MainActivity).setShowInfoCardsOnWishInSingleMode(true)
                    (activity as MainActivity).setShowInfoCardsOnWishInSingleModeAfterSwipes(data.getJSONObject("single").getInt("show_after"))

                    prefManager!!.savePreference("SHOW_INFO_CARDS_IN_SINGLE_MODE", true)
                    prefManager!!.savePreference("SHOW_INFO_CARDS_COUNT_IN_SINGLE_MODE", (activity as MainActivity).getShowInfoCardsOnWishInSingleModeAfterSwipes())

                    val url = data.getJSONObject("single").getJSONArray("data").getJSONObject(0).getString("url")
                    val background = data.getJSONObject("single").getJSONArray("data").getJSONObject(0).getString("background")
                    val options = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)


                    val applicationContext = context?.applicationContext
                    applicationContext?.let {
                        Glide.with(it).load(url).centerCrop().apply(options).preload()
                        Glide.with(it).load(background).centerCrop().apply(options).preload()
                    }
                } else {
                    (activity as MainActivity).setShowInfoCardsOnWishInSingleMode(false)
                    (activity as MainActivity).setShowInfoCardsOnWishInSingleModeAfterSwipes(-1)

                    prefManager!!.savePreference("SHOW_INFO_CARDS_IN_SINGLE_MODE", false)
                    prefManager!!.savePreference("SHOW_INFO_CARDS_COUNT_IN_SINGLE_MODE", -1)
                }

                // Stores the raw adverts JSON, both choice and single blocks, as one string.
                prefManager!!.savePreference("ADVERTS_DATA", jsonObject.getString("adverts"))
            }

            override fun onResponse(jsonArray: JSONArray) {
            }

            override fun onError(errorString: String) {
                ProgressDialogUtils.dismissDialog(activity)
            }
        }
        val url = "https://api.app.example/v1/advert/get"
        Server(url, callBack, activity as Context).callAPI(xauth, data)
    }

    private class AdvertPreloadListener : RequestListener<Drawable?> {
        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable?>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false leaves Glide's normal handling in place.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable?>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide report the failure as usual.
            return false
        }
    }

    override fun onNewLocationAvailable(location: LocationProvider.GPSCoordinates?) {
        // A null location throws here.
        prefManager!!.savePreference("lat", location!!.latitude.toString())
        prefManager!!.savePreference("long", location.longitude.toString())
        prefManager!!.savePreference("LAST_LOCATION_TIME", System.currentTimeMillis())
        // Values are read back from preferences as floats after being saved as strings.
        val lat = prefManager!!.getPreference("lat", "0").toFloat()
        val long = prefManager!!.getPreference("long", "0").toFloat()
        val locArray = JSONArray()
        // Longitude goes first, then latitude.
        locArray.put(long)
        locArray.put(lat)

        // A normal fix only updates the user location. When fetchLocationAndUsers is set, the
        // coordinates are passed to setRequestData instead.
        if (!fetchLocationAndUsers) {
            updateUserLocation()
        } else {
            val lat = prefManager!!.getPreference("lat", "0").toFloat()
            val long = prefManager!!.getPreference("long", "0").toFloat()
            val locArray = JSONArray()
            locArray.put(long)
            locArray.put(lat)
            setRequestData(locArray)

            // Cleared so that later fixes only update the location.
            fetchLocationAndUsers = false
        }
    }

}
