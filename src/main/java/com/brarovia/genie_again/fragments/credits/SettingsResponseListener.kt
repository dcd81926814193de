package com.brarovia.genie_again.fragments.credits

import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.SubscriptionModel
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reply of /v1/users/getSettings on the subscription screen. The settings are stored as on the
 * other settings screens; the subscription plans of user.credits.subscriptions.plans become the
 * screen's plan list and the product ids queried from Play billing. The progress dialog closes
 * once the Play products have arrived, or here on an error.
 */
class SettingsResponseListener(
    private val prefManager: PrefManager,
    private val fragment: FragmentSubscription
) : OnResponseEventListner {

    override fun onResponse(jsonObject: JSONObject) {
        (fragment.activity as? MainActivity ?: return onError("detached")).saveSettings(prefManager, jsonObject)

        val credits = jsonObject.getJSONObject("user").optJSONObject("credits")
        val subscriptions = credits?.optJSONObject("subscriptions")
        if (subscriptions != null && subscriptions.has("plans")) {
            val plans: ArrayList<SubscriptionModel> = Gson().fromJson(
                subscriptions.getJSONArray("plans").toString(),
                object : TypeToken<ArrayList<SubscriptionModel>>() {}.type
            )
            fragment.listProductsFromServer.clear()
            fragment.listProductsFromServer.addAll(plans)
            fragment.LIST_OF_PRODUCTS.clear()
            for (plan in plans) {
                plan.product_id?.let { fragment.LIST_OF_PRODUCTS.add(it) }
            }
        }
        fragment.setupBillingClient()
    }

    override fun onResponse(jsonArray: JSONArray) {
    }

    override fun onError(errorString: String) {
        ProgressDialogUtils.dismissDialog(fragment.activity)
    }
}
