/*
 * Decides what happens when a crush request is confirmed in the full-screen top-ten adapter, using
 * subscription, free-crush, limit and wallet values from PrefManager. Without a subscription or
 * free-crush flag, a balance at or above the stored cost sends the request. A positive but lower
 * balance shows a short toast, and a balance of zero or less opens the credit flow via
 * MainActivity. With either flag set, the adapter's counter check gets the summed limit and the
 * balance. Cancelling is a no-op.
 */
package com.brarovia.genie_again.topTenProfiles.adapter

import android.os.Bundle
import android.widget.Toast

import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.credits.HazyCreditFragment
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager

class CrushRequestConfirmationWithToastListener(
    private val prefManager: PrefManager?,
    private val this_adapter: TopTenUsersFullScreenAdapter,
    private val spot: UserModel
) :
    KismetRequestAdapter.CrushReqConfirmationClickListener {
    override fun onSendCrushReq(saveAsDefaultMessage: Boolean, message: String) {

        val isSubscriptionOn = prefManager!!.getPreference("subscription_active", false) as Boolean
        val isFreeCrushOnWithoutSubscription = prefManager!!.getPreference("is_free_crush_on_without_subscription_count", false) as Boolean
        val maxCrushReqAllowedWithoutSubsription = prefManager!!.getPreference("crush_request_allowed_without_subscription", 0) as Number
        // For example, 3 allowed without subscription plus 2 stored gives 5; only the counter
        // check uses this sum.
        val maxCrushReqAllowed = maxCrushReqAllowedWithoutSubsription.toInt() + (prefManager!!.getPreference("crush_request_allowed", 0) as Number).toInt()
        val userBalance = (prefManager!!.getPreference("wallet_balance", "0") as String).toDouble()

        if (!isSubscriptionOn && !isFreeCrushOnWithoutSubscription){

            val coins = (prefManager!!.getPreference("crush_request_credit_required", "0.0") as String).toDouble()

            // A zero balance skips the cost check, so even a 0.0 cost leads to the credit flow; a
            // balance of 4.0 against a cost of 6.0 gives the toast.
            if ( userBalance > 0 ){
                if (userBalance >= coins) {
                    //call send crush request
                    this_adapter.sendCrushReq(message, spot.userID, saveAsDefaultMessage)
                }
                else{
                    //show insufficient coins toast
                    CustomToast(this_adapter.context, "You don't have enough coins...", Toast.LENGTH_SHORT).show()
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
