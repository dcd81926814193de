/*
 * Handles a confirmed crush request from the full-screen top-ten adapter by reading subscription,
 * free-crush, limit and wallet values from PrefManager to pick a path. With neither the
 * subscription flag nor the free-crush flag set, the wallet balance decides. A balance that covers
 * the stored cost sends the request through the adapter. A positive but smaller balance shows an
 * insufficient-coins dialog, and a balance of zero or less opens the credit flow through
 * MainActivity. If either flag is set, the summed limit and the balance go to the adapter's
 * counter check instead. Cancelling does nothing.
 */
package com.brarovia.genie_again.topTenProfiles.adapter

import android.os.Bundle

import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.credits.HazyCreditFragment
import com.brarovia.genie_again.fragments.dialogs.InSufficientCoinsDialogFragment
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.PrefManager

class CrushRequestConfirmationListener(
    private val prefManager: PrefManager?,
    private val this_adapter: TopTenUsersFullScreenAdapter,
    private val spot: UserModel
) : KismetRequestAdapter.CrushReqConfirmationClickListener {
    override fun onSendCrushReq(saveAsDefaultMessage: Boolean, message: String) {

        // Each read needs a non-null prefManager and stored values of the cast types, or the call
        // throws.
        val isSubscriptionOn = prefManager!!.getPreference("subscription_active", false) as Boolean
        val isFreeCrushOnWithoutSubscription = prefManager!!.getPreference("is_free_crush_on_without_subscription_count", false) as Boolean
        val maxCrushReqAllowedWithoutSubsription = prefManager!!.getPreference("crush_request_allowed_without_subscription", 0) as Number
        // Sum of both stored limits, e.g. 3 plus 2 gives 5; only the counter-check branch uses it.
        val maxCrushReqAllowed = maxCrushReqAllowedWithoutSubsription.toInt() + (prefManager!!.getPreference("crush_request_allowed", 0) as Number).toInt()
        val userBalance = (prefManager!!.getPreference("wallet_balance", "0") as String).toDouble()

        if (!isSubscriptionOn && !isFreeCrushOnWithoutSubscription){

            val coins = (prefManager!!.getPreference("crush_request_credit_required", "0.0") as String).toDouble()

            // A balance of exactly 0 opens the credit flow even if the stored cost is 0.0; for
            // example, a balance of 5.0 against a cost of 10.0 shows the dialog.
            if ( userBalance > 0 ){
                if (userBalance >= coins) {
                    //call send crush request
                    this_adapter.sendCrushReq(message, spot.userID, saveAsDefaultMessage)
                }
                else{
                    //show in sufficient coins fragment
                    WishFragment.setFullScreen(true)
                    val inSufficientFragmentFragment = InSufficientCoinsDialogFragment()
                    inSufficientFragmentFragment.isCancelable = false
                    // The adapter's context must be a MainActivity, or the cast fails.
                    inSufficientFragmentFragment.show((this_adapter.context as MainActivity).supportFragmentManager, "")
                }
            }
            else{
                //show hazy card fragment
                val creditFragment = HazyCreditFragment()
                val bundle = Bundle()
                bundle.putString("setting_name", "showme")
                bundle.putString("gender", "Male")
                bundle.putBoolean("auto_renew", false)
                creditFragment.arguments = bundle
                (this_adapter.context as MainActivity).checkCreditFragment("CRUSH" ,Bundle(), creditFragment, true, "", false)
                return
            }
        }
        else{

            //check if max crush request is already sent
            this_adapter.checkCounterCode(maxCrushReqAllowed, userBalance, isFreeCrushOnWithoutSubscription, message, spot, saveAsDefaultMessage, isSubscriptionOn)
        }
    }

    override fun onCancelled() {

    }
}
