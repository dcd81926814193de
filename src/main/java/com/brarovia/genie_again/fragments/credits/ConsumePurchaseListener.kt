package com.brarovia.genie_again.fragments.credits

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener

/**
 * Result of consuming a purchase. The purchase has already been recorded with the server when it
 * is consumed, so there is nothing left to do with the answer.
 */
class ConsumePurchaseListener : ConsumeResponseListener {
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
    }
}
