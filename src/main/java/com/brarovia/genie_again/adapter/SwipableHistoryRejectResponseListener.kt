/*
 * Handles the server's reply to rejecting a request in the swipe history list: it shows a toast,
 * hides the row's triangle and plays the rejected animation.
 */
package com.brarovia.genie_again.adapter

import android.view.View
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import org.json.JSONArray
import org.json.JSONObject

class SwipableHistoryRejectResponseListener(
    private val adapter: SwipableHistoryMainAdapter,
    private val thisViewHolder: SwipableHistoryMainAdapter.ThisViewHolder
) :
    OnResponseEventListner {

    override fun onError(errorString: String) {
    }

    override fun onResponse(jsonObject: JSONObject) {
        CustomToast(adapter.mContext_, "Request Rejected", 0).show()
        // The animated position is the reply's "item", not the tapped row; without it, getInt
        // throws before the triangle is hidden.
        val requestPosition = jsonObject.getInt("item")
        thisViewHolder.triangleView.visibility = View.GONE
        adapter.animRejected(
            thisViewHolder.heart_icon_anim,
            thisViewHolder.lapsed_txt_upperr,
            requestPosition
        )
    }

    override fun onResponse(jsonArray: JSONArray) {
    }

}
