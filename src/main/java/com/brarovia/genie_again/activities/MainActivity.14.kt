package com.brarovia.genie_again.activities

import admin.com.genie_dating_app.R
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.credits.BuyCreditsFragment
import com.brarovia.genie_again.fragments.credits.CreditTabFragment
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.dialogs.GenericPopup
import com.brarovia.genie_again.fragments.signup.NumberSignUpFragment
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.FragmentRemovedListener
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.promotion.adapters.PromotionsAdapter
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ShakeListener
import com.google.android.material.navigation.NavigationView
import org.apache.http.util.EncodingUtils
import org.json.JSONObject

class MainActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    LocationProvider.LocationCallback,
    OnResponseInstaListner,
        NumberSignUpFragment.TextClicked{

    companion object {

        var isFullScreen: Boolean = false
        var showingAlert = false


        var weMetOption1: JSONObject? = null
        var weMetOption2: JSONObject? = null
        var weMetOption3: JSONObject? = null


    }

    lateinit var mShaker: ShakeListener

    lateinit var prefManager: PrefManager

    private lateinit var screenJammerHandler: Handler

    fun showNotEnoughCredits(listener1: FragmentRemovedListener) {
        if (!showingAlert) {
            showingAlert = true
            val dialog1 = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    showingAlert = false
                    val fragment = BuyCreditsFragment(listener1)
                    supportFragmentManager.beginTransaction().add(R.id.id_frame_auth, fragment).commit()
                }

                override fun onCancelled() {
                    showingAlert = false
                }
            })
            val bundle = Bundle()
            bundle.putString("message", "You do not have enough coins.")
            bundle.putString("button_text", "Buy Coins")
            bundle.putString("show_image", "true")
            bundle.putString("title", "Insufficient balance")
            dialog1.arguments = bundle
            try {
                dialog1.show(supportFragmentManager, "")
            } catch (e: Exception) {
            }
        }
    }


    fun showNotEnoughCredits(message: String) {
        if (!showingAlert) {
            showingAlert = true
            val dialog1 = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    showingAlert = false
                    val fragment = BuyCreditsFragment()
                    supportFragmentManager.beginTransaction().add(R.id.id_frame_auth, fragment).commit()
                }

                override fun onCancelled() {
                    showingAlert = false
                }
            })
            val bundle = Bundle()
            bundle.putString("message", message)
            bundle.putString("button_text", "Buy Coins")
            bundle.putString("show_image", "true")
            bundle.putString("title", "Insufficient balance")
            dialog1.arguments = bundle
            try {
                dialog1.show(supportFragmentManager, "")
            } catch (e: Exception) {
            }
        }
    }

    fun showNotEnoughCredits(message: String, containsToolbar: Boolean) {
        if (!showingAlert) {
            showingAlert = true
            val dialog1 = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    showingAlert = false
                    val fragment = BuyCreditsFragment()
                    val args = Bundle()
                    args.putBoolean("toolbar", containsToolbar)
                    fragment.arguments = args
                    supportFragmentManager.beginTransaction().add(R.id.id_frame_auth, fragment).commit()
                }

                override fun onCancelled() {
                    showingAlert = false
                }
            })
            val bundle = Bundle()
            bundle.putString("message", message)
            bundle.putString("button_text", "Buy Coins")
            bundle.putString("show_image", "true")
            bundle.putString("title", "Insufficient balance")
            dialog1.arguments = bundle
            try {
                dialog1.show(supportFragmentManager, "")
            } catch (e: Exception) {
            }
        }
    }

    fun showNotEnoughCredits(containsToolbar: Boolean) {
        if (!showingAlert) {
            showingAlert = true
            var dialog1 = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    showingAlert = false
                    val fragment = BuyCreditsFragment()
                    val args = Bundle()
                    args.putBoolean("toolbar", containsToolbar)
                    fragment.arguments = args
                    supportFragmentManager.beginTransaction().add(R.id.id_frame_auth, fragment).commit()
                }

                override fun onCancelled() {
                    showingAlert = false
                }
            })
            val bundle = Bundle()
            bundle.putString("message", "You do not have enough coins.")
            bundle.putString("button_text", "Buy Coins")
            bundle.putString("show_image", "true")
            bundle.putString("title", "Insufficient balance")
            dialog1.arguments = bundle
            try {
                dialog1.show(supportFragmentManager, "")
            } catch (e: Exception) {
            }
        }
    }

    fun showNotEnoughCreditsFromWish() {
        if (!showingAlert) {
            showingAlert = true
            val dialog1 = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    showingAlert = false

                    val fragment = BuyCreditsFragment { removed ->
                        if (WishFragment.mShaker != null)
                            WishFragment.mShaker!!.resume()
                    }
                    val bundle = Bundle()

                    bundle.putBoolean("toolbar", !WishFragment.isFullScreen)
                    fragment.arguments = bundle

                    supportFragmentManager.beginTransaction().add(R.id.id_frame_auth, fragment).commit()
                    if (WishFragment.mShaker != null)
                        WishFragment.mShaker!!.pause()
                }

                override fun onCancelled() {
                    showingAlert = false
                }
            })
            val bundle = Bundle()
            bundle.putString("message", "You do not have enough coins.")
            bundle.putString("button_text", "Buy Coins")
            bundle.putString("show_image", "true")
            bundle.putString("title", "Insufficient balance")
            dialog1.arguments = bundle
            try {
                dialog1.show(supportFragmentManager, "")
            } catch (e: Exception) {
            }
        }
    }

    fun getScreenJammerHandler(): Handler {
        return screenJammerHandler
    }

    fun setScreenJammerHandler(screenJammerHandler: Handler) {
        this.screenJammerHandler = screenJammerHandler
    }

    fun disableAllActions() {
        val activity = this
        activity.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        screenJammerHandler.removeCallbacksAndMessages(null)
        screenJammerHandler.postDelayed(Runnable {
            activity.enableAllActions()
        }, 1500)

    }

    fun enableAllActions() {
        val activity = this
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
                try {
                    screenJammerHandler.removeCallbacksAndMessages(null);activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            } catch (e: Exception) {
            }
        }, 100)
    }

    /*Clears the stored session, keeping a few device-level prefs, and restarts at the splash screen*/
    @kotlin.jvm.Synchronized
    fun handleForceLogout() {
        if (isMyServiceRunning(applicationContext)) {
            val activity = MainActivity()
            activity.stopAdvertisingService(applicationContext)
        }

        val prefMan = PrefManager.getInstance(applicationContext)!!
        if (!prefMan.getPreference("LOGGED_IN", false))
            return

        val x_auth = prefMan.getPreference("x-auth")
        val deviceToken = prefMan.getPreference("DEVICE_TOKEN", "")
        val fbToken = prefMan.getPreference("FB_ACCESS_TOKEN", "abcde")
        val wispCompleted = prefMan.getPreference("WISH_INTRO_COMPLETED", false)
        val kismetCompleted = prefMan.getPreference("KISMET_INTRO_COMPLETED", false)
        val showCaseTime = prefMan.getPreference("KISMET_LAST_SHOWCASE_TIME", 0L)
        prefMan.deleteAllPreference()

        prefMan.savePreference("KISMET_LAST_SHOWCASE_TIME", showCaseTime)
        prefMan.savePreference("FB_ACCESS_TOKEN", fbToken)
        prefMan.savePreference("DEVICE_TOKEN", deviceToken)
        prefMan.savePreference("WISH_INTRO_COMPLETED", wispCompleted)
        prefMan.savePreference("KISMET_INTRO_COMPLETED", kismetCompleted)
        /*Reroute to splashActivity*/
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


    fun showGenericPopup(title: String, body: String, footer: String) {
        val popup = GenericPopup()
        val args = Bundle()
        args.putString("title", title)
        args.putString("body", body)
        args.putString("footer", footer)
        popup.arguments = args

        try {
            popup.show(supportFragmentManager, "")
        } catch (e: Exception) {
        }

    }

    fun showHTMLAlert(reqObj: JSONObject, url: String) {

        val webview = WebView(applicationContext)
        webview.setInitialScale(1)
        webview.settings.setLoadWithOverviewMode(true)
        webview.settings.setUseWideViewPort(true)
        webview.settings.javaScriptEnabled = true
        webview.addJavascriptInterface(PromotionsAdapter.MyJavaScriptInterface(), "android")
        webview.webViewClient = MyWebViewClient(1, this@MainActivity)
        runOnUiThread {
            val it = reqObj.keys()
            var data = ""
            while (it.hasNext()) {
                val key = it.next() as String
                val value = reqObj.getString(key)
                data += key + "=" + value + "&"
            }
            val popID = reqObj.getString("id")
            val authKey = prefManager.getPreference("x-auth", "")
            val geniekey = prefManager.getPreference("_ID", "")
            val userID = prefManager.getPreference("USER_ID")
            val postDataString = data + "popupid=" + popID + "&Authorization=Bearer " + authKey + "&key=" + geniekey + "&userID=" + userID
            webview.postUrl(url, EncodingUtils.getBytes(postDataString, "BASE64"))
        }
    }

    /*Checks prefs to show the tab fragment or not*/
    fun checkCreditFragment(fragmentName: String, bundle: Bundle, fragment: Fragment, addTobackStack: Boolean, tag: String, isAddingFrag: Boolean) {
        val joinKismet = prefManager.getPreference("pay_as_you_go", false)
        val subscriptionScreen = prefManager.getPreference("subscriptions", false)
        val defaultCredits = prefManager.getPreference("default_purchase_screen", "")
        val transaction: FragmentTransaction
        if (joinKismet && subscriptionScreen) {
            val fragment2 = CreditTabFragment { }
            bundle.putString("FRAG", fragmentName)
            fragment2.arguments = bundle
            transaction = supportFragmentManager.beginTransaction()
            if (isAddingFrag)
                transaction.add(R.id.id_frame_auth, fragment2)
            else
                transaction.replace(R.id.id_frame_auth, fragment2)
            if (addTobackStack)
                transaction.addToBackStack(tag)
            transaction.commit()
        } else if (joinKismet && !subscriptionScreen) {
            fragment.arguments = bundle
            transaction = supportFragmentManager.beginTransaction()
            if (isAddingFrag)
                transaction.add(R.id.id_frame_auth, fragment)
            else
                transaction.replace(R.id.id_frame_auth, fragment)
            if (addTobackStack)
                transaction.addToBackStack(tag)
            transaction.commit()

        } else if (!joinKismet && subscriptionScreen) {
            val fragment2 = CreditTabFragment { }
            bundle.putString("FRAG", "GENIE")
            fragment2.arguments = bundle
            transaction = supportFragmentManager.beginTransaction()
            if (isAddingFrag)
                transaction.add(R.id.id_frame_auth, fragment2)
            else
                transaction.replace(R.id.id_frame_auth, fragment2)
            if (addTobackStack)
                transaction.addToBackStack(tag)
            transaction.commit()

        }
    }


    /*Checks prefs to show the tab fragment or not*/
    fun checkQJumpCreditFragment(fragmentName: String, bundle: Bundle, fragment: Fragment, addTobackStack: Boolean, tag: String, isAddingFrag: Boolean) {
        val joinKismet = prefManager.getPreference("pay_as_you_go_qjump", false)
        val subscriptionScreen = prefManager.getPreference("subscriptions_qjump", false)
        val defaultCredits = prefManager.getPreference("default_purchase_screen_qjump", "")
        val transaction: FragmentTransaction
        if (fragmentName.equals("QJUMP_SUBS")) {

            val fragment2 = CreditTabFragment { }
            bundle.putString("FRAG", fragmentName)
            fragment2.arguments = bundle
            transaction = supportFragmentManager.beginTransaction()
            if (isAddingFrag)
                transaction.add(R.id.id_frame_auth, fragment2)
            else
                transaction.replace(R.id.id_frame_auth, fragment2)
            if (addTobackStack)
                transaction.addToBackStack(tag)
            transaction.commit()

        } else {
            if (joinKismet && subscriptionScreen) {
                val fragment2 = CreditTabFragment { }
                bundle.putString("FRAG", fragmentName)
                fragment2.arguments = bundle
                transaction = supportFragmentManager.beginTransaction()
                if (isAddingFrag)
                    transaction.add(R.id.id_frame_auth, fragment2)
                else
                    transaction.replace(R.id.id_frame_auth, fragment2)
                if (addTobackStack)
                    transaction.addToBackStack(tag)
                transaction.commit()

            } else if (joinKismet && !subscriptionScreen) {

                fragment.arguments = bundle
                transaction = supportFragmentManager.beginTransaction()
                if (isAddingFrag)
                    transaction.add(R.id.id_frame_auth, fragment)
                else
                    transaction.replace(R.id.id_frame_auth, fragment)
                if (addTobackStack)
                    transaction.addToBackStack(tag)
                transaction.commit()
            } else if (!joinKismet && subscriptionScreen) {
                val fragment2 = CreditTabFragment { }
                bundle.putString("FRAG", "GENIE")
                fragment2.arguments = bundle
                transaction = supportFragmentManager.beginTransaction()
                if (isAddingFrag)
                    transaction.add(R.id.id_frame_auth, fragment2)
                else
                    transaction.replace(R.id.id_frame_auth, fragment2)
                if (addTobackStack)
                    transaction.addToBackStack(tag)
                transaction.commit()
            }
        }
    }


    interface AnimInAdapter {
        fun callAnim(pos: Int)
    }

    override fun onInstaError(errorString: String) {
    }

    override fun onNewLocationAvailable(location: LocationProvider.GPSCoordinates) {
    }


    interface ApicallViaAdapter {
        fun callApi(pos: Int)
    }

}
