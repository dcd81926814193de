package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishBinding
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.adapter.wish.WishMainAdapter
import com.brarovia.genie_again.fragments.credits.BuyCreditsFragment
import com.brarovia.genie_again.fragments.credits.HazyCreditFragment
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.dialogs.SameLeagueDialog
import com.brarovia.genie_again.fragments.dialogs.SameLeagueDialogFragment
import com.brarovia.genie_again.fragments.dialogs.WishCompatibilityDialog
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager

class WishFragment : Fragment(), OnResponseEventListner, LocationProvider.LocationCallback, CrushClickListener, UpdateCount, ShowKismetToast {
    var _binding: FragmentWishBinding? = null
    private lateinit var activity: AppCompatActivity
    private var adapter: WishMainAdapter? = null
    private var adapter2: WishMainAdapter? = null
    private var i = 0
    var prefManager: PrefManager? = null
    private var singleModeEnabled = false
    var wishCompatibilityDialog: WishCompatibilityDialog? = null
    var showCrushCreditPopup = false

    /*
    function for showing credit purchasing screen
     passing extra info to buy screen so it can show or hide its toolbar
    */
    fun showCreditsScreen(){
        (activity as MainActivity).setShowCreditScreen(false)
        // The shaker is resumed only when the purchase screen reports true through this callback;
        // otherwise it stays paused after the commit below.
        val fragment = BuyCreditsFragment{
            if(it){mShaker?.resume()}
        }

        val bundle = Bundle()
        // The purchase screen shows its own toolbar only when this screen is not in full-screen
        // mode.
        bundle.putBoolean("toolbar", !isFullScreen)
        fragment.arguments = bundle

        activity.supportFragmentManager.beginTransaction()
            .addToBackStack("")
            .add(R.id.frame_auth, fragment)
            .commit()
        mShaker?.pause()
    }

    /*
    same league info dialog
    */
    fun showSameLeagueInfoDialog(pos:Int,spot:UserModel, spot1:UserModel? = null){
        val bundle = Bundle()
        // Spot must have at least one image, or reading the first thumbnail throws.
        bundle.putString("thumb",spot.images[0].url)
        // The second profile's keys are added only when one is passed, so the dialog can show
        // either one or two matches.
        if(spot1 != null) {
            bundle.putString("thumb2", spot1.images[0].url)
            bundle.putString("message2", spot1.compatibilityMessage.completeMessage)
            bundle.putString("score2", "" + spot1.matchPercentage)
        }
        bundle.putString("message",spot.compatibilityMessage.completeMessage)
        bundle.putInt("pos",pos)
        bundle.putString("score", "" + spot.matchPercentage)

        // Both listener paths resume the shaker, pairing with the pause just before the dialog is
        // shown.
        val sameLeagueDialog = SameLeagueDialog(object : KismetRequestAdapter.ConfirmationClickListener {
            override fun onClick(buyMore: Boolean) {
                mShaker?.resume()
            }

            override fun onCancelled() {
                mShaker?.resume()
            }
        })
        mShaker?.pause()
        sameLeagueDialog.arguments = bundle
        // Back presses and outside taps cannot dismiss the dialog, so it closes through the
        // listener and the shaker gets resumed.
        sameLeagueDialog.isCancelable = false
        sameLeagueDialog.show(activity.supportFragmentManager,"")
    }

    /*
    same league info dialog
    */
    override fun sameLeageClicked(clickedAdapter:WishMainAdapter,user:UserModel) {
        val sameLeagueDialogFragment :SameLeagueDialogFragment = SameLeagueDialogFragment()

        val bundle = Bundle()
        bundle.putString("accuracy",user.accuracy)
        bundle.putString("thumbnail",user.images[0].url)
        bundle.putString("match_percentage",user.matchPercentage)

        sameLeagueDialogFragment.arguments = bundle
        sameLeagueDialogFragment.isCancelable = false
        sameLeagueDialogFragment.show(activity.supportFragmentManager,"")
    }


    /*
    reporting user
    */
    override fun reportUser(clickedAdapter: WishMainAdapter, user: UserModel) {
        enableBottomActions()

        // Single mode has its own stack, so the two-stack lookup below is skipped.
        if(singleModeEnabled){
            swipeleftSingle(get_binding()!!.singleviewmodeStackView)
            return
        }

        // Picks the stack whose adapter raised the report. If neither adapter matches, no card is
        // swiped.
        if(clickedAdapter == adapter)
            swipeleft(get_binding()!!.activityMainCardStackView, "UPPER")
        else if(clickedAdapter == adapter2)
            swipeleft(get_binding()!!.activityBelowCardStackView,"LOWER")
    }



    override fun onClickedListener(clickedAdapter:WishMainAdapter,user: UserModel, viewProfileFrag: ViewProfileFragment?) {

        // Returns before the shaker is paused or any dialog is opened.
        if (checkSwipesFinishingForTheDay()) {
            return
        }

        // With no saved value the popup is shown, so a new install always sees the charge dialog
        // first.
        showCrushCreditPopup = prefManager!!.getPreference("SHOW_CRUSH_CHARGE_POPUP",true) as Boolean
        val mcredits_required_per_request = prefManager!!.getPreference("crush_request_credit_required","0.0").toString().toFloat()
        val free_preinstall_count = (prefManager!!.getPreference("crush_request_allowed_without_subscription",0) as Number).toInt()

        mShaker?.pause()

        //subscription check
        val isSubscriptionActive  = prefManager!!.getPreference("subscription_active",false)
        val isFreeCrushWithoutSubscription  = prefManager!!.getPreference("is_free_crush_on_without_subscription_count",false)
        val available_crushes  = (prefManager!!.getPreference("crush_request_allowed",0) as Number).toInt()

        val myWalletBalance = prefManager!!.getPreference("wallet_balance","0").toString().toDouble()

        if(showCrushCreditPopup) {
            mShaker?.pause()


            // A non-null dialog means one is already open. Both listener callbacks reset it to
            // null, so repeated taps open only one dialog.
            if (wishCompatibilityDialog == null) {
                wishCompatibilityDialog = WishCompatibilityDialog(object : KismetRequestAdapter.CrushReqConfirmationClickListener {
                    override fun onSendCrushReq(saveAsDefaultMessage: Boolean, message: String) {
                        if (get_binding()!!.heartsView == null) return

                        mShaker?.resume()
                        fetchFunctionality  = true
                        if (isFullScreen) {
                            (activity as MainActivity).hideNavigation()
                        }
                        // Saved as true, so the charge popup keeps appearing on later crush taps.
                        showCrushCreditPopup = true
                        prefManager!!.savePreference("SHOW_CRUSH_CHARGE_POPUP",showCrushCreditPopup)

                        //subscription check
                        val isSubscriptionActive  = prefManager!!.getPreference("subscription_active",false)
                        val isFreeCrushWithoutSubscription  = prefManager!!.getPreference("is_free_crush_on_without_subscription_count",false)
                        val mfree_preinstall_count:Int  = (prefManager!!.getPreference("crush_request_allowed_without_subscription",0) as Number).toInt()
                        // Free and subscription allowances are pooled, for example 2 free plus 3
                        // allowed gives 5.
                        val mavailable_crushes  = mfree_preinstall_count + (prefManager!!.getPreference("crush_request_allowed",0) as Number).toInt()
                        //end

                        val myWalletBalance = prefManager!!.getPreference("wallet_balance","0").toString().toDouble()

                        // Coins are charged only when there is neither an active subscription nor
                        // a free crush allowance.
                        if(!isSubscriptionActive && !isFreeCrushWithoutSubscription) {
                            val mcredits_required_per_request = prefManager!!.getPreference("crush_request_credit_required","0.0").toString().toDouble()

                            // A balance of zero or less opens the credit screen instead of
                            // sending.
                            if(myWalletBalance <= 0) {
                                val fragment = HazyCreditFragment()
                                val bundle = Bundle()
                                bundle.putString("setting_name","showme")
                                bundle.putString("gender","Male")
                                bundle.putBoolean("auto_renew",false)
                                fragment.arguments = bundle

                                (activity as MainActivity).checkCreditFragment("CRUSH", Bundle(), fragment, true, "",false)
                            }
                            else if(myWalletBalance >= mcredits_required_per_request) {
                                // For example, a balance of 5.0 with 2.0 required sends the
                                // request, while 1.0 with 2.0 required shows the toast below.
                                sendCrushReq(message.trim(), user.userID, saveAsDefaultMessage, clickedAdapter)
                            }
                            else{
                                CustomToast(context, "You don't have enough coins...", 0).show()
                                // Returning here leaves any open profile view in place and skips
                                // the reset of wishCompatibilityDialog.
                                return
                            }
                        }
                        else{
                            // Subscription and free allowance cases are checked against the pooled
                            // count from above.
                            checkCounterCode(mavailable_crushes,myWalletBalance,isFreeCrushWithoutSubscription,message.trim(),user,saveAsDefaultMessage,isSubscriptionActive,clickedAdapter){}
                        }


                        // A crush sent from a profile view closes that view and brings back the
                        // action bar.
                        if (viewProfileFrag != null) {
                            (activity as MainActivity).exitFullScreen()
                            activity.supportFragmentManager.beginTransaction().remove(viewProfileFrag).commit()
                            activity.supportActionBar?.show()
                        }

                        wishCompatibilityDialog = null
                    }

                    override fun onCancelled() {
                        mShaker?.resume()
                        fetchFunctionality  = true
                        if (isFullScreen) {
                            (activity as MainActivity).hideNavigation()
                        }
                        wishCompatibilityDialog = null
                    }
                }
                )

                val bundle = Bundle()
                bundle.putString("score", "" + user.matchPercentage)
                bundle.putString("thumb", user.images[0].url)
                bundle.putString("accuracy", user.accuracy)
                bundle.putString("message", user.compatibilityMessage.completeMessage)
                bundle.putString("credit_req",prefManager!!.getPreference("crush_request_credit_required","0.0").toString())
                bundle.putBoolean("marketing",prefManager!!.getPreference("CREDITS_SHOWCASE",false) as Boolean)
                wishCompatibilityDialog!!.arguments = bundle
                wishCompatibilityDialog!!.isCancelable = false
                // Kept false while the dialog is open. Both listener callbacks set it back to
                // true.
                fetchFunctionality = false
                wishCompatibilityDialog!!.show(activity.supportFragmentManager, "")
            }
        }
        else{
            // With the popup turned off, the crush is handled straight away without asking for
            // confirmation.
            if(get_binding()!!.heartsView != null){
                handleCrushClick(clickedAdapter)
            }
        }
    }

    //function for buy coins alert
    private fun buyCoinsAlert(){
        val basicAlertDialog = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {
            override fun onClick(buyMore: Boolean) {
                mShaker?.resume()
                if (buyMore) {
                    if(isFullScreen){
                        (activity as MainActivity).hideNavigation()
                    }
                    val fragment = BuyCreditsFragment{
                        if(it){mShaker?.resume()}
                    }
                    val bundle = Bundle()
                    bundle.putBoolean("toolbar", !isFullScreen)
                    fragment.arguments = bundle

                    activity.supportFragmentManager.beginTransaction()
                        .addToBackStack("")
                        .add(R.id.frame_auth, fragment)
                        .commit()
                    mShaker?.pause()
                }
            }

            override fun onCancelled() {
                mShaker?.resume()

                if(isFullScreen){
                    (activity as MainActivity).hideNavigation()
                }
            }

        })

        val bundle = Bundle()
        bundle.putString("button_text", "Buy More Coins")
        bundle.putString("message", "You don\'t have enough coins to send this crush request")
        basicAlertDialog.arguments = bundle
        (activity as MainActivity).showNotEnoughCreditsFromWish()
    }

}
